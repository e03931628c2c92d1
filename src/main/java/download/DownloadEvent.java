package download;

/**
 * One download as the material downloader (app.chat.util.MaterialManager) tells its listeners of
 * it; a file's download is a {@link FileDownloadEvent}.
 */
public abstract class DownloadEvent {
}
