package app.chat.util.exception;

/** A task was refused because another task (sameTaskId) already writes the same file. */
public class DownloadError extends Exception {

    public final int sameTaskId;
    public final String path;

    public DownloadError(int sameTaskId, String path, String message) {
        super(message);
        this.sameTaskId = sameTaskId;
        this.path = path;
    }
}
