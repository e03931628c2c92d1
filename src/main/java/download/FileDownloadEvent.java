package download;

/** The download of one url into the file the material downloader keeps it in. */
public final class FileDownloadEvent extends DownloadEvent {
    /** The url that was asked for. */
    public final String url;
    /** The key the download was asked under: its url. */
    public final String path;
    /** Where the file (or, for a zip package, its unpacked folder) is kept. */
    public final String filePath;

    public FileDownloadEvent(String url, String filePath) {
        this.url = url;
        this.path = url;
        this.filePath = filePath;
    }
}
