package download;

/** Where a download stands, as its listeners are told. */
public class DownloadEvent {

    public static final int PROGRESS = 0;
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;

    public final int state;

    public DownloadEvent(int state) {
        this.state = state;
    }
}
