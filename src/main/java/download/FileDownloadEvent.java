package download;

/** A file's download: the address asked for and the local file it is written to. */
public class FileDownloadEvent extends DownloadEvent {

    public final String url;
    public final String filePath;

    public FileDownloadEvent(int state, String url, String filePath) {
        super(state);
        this.url = url;
        this.filePath = filePath;
    }
}
