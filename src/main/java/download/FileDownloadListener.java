package download;

/**
 * Hears each download of the material downloader: progress, the file saved, or the failure. The
 * app's listeners name these three events in several ways; each name leads to the same event,
 * so a listener overrides the names it uses.
 */
public interface FileDownloadListener {
    default void onDownloadProgress(DownloadEvent event, int downloaded, int total) {
        onProgress(event, downloaded, total);
    }

    default void onProgress(DownloadEvent event, int downloaded, int total) {
    }

    default void onDownloadSuccess(DownloadEvent event) {
        onComplete(event);
    }

    default void onComplete(DownloadEvent event) {
        onEvent(event);
    }

    default void onEvent(DownloadEvent event) {
    }

    default void onDownloadFailed(DownloadEvent event, Throwable error) {
        onError(event, error);
    }

    default void onError(DownloadEvent event, Throwable error) {
    }
}
