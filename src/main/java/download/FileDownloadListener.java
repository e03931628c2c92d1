package download;

/**
 * Hears the downloads of FileDownloader, on its download thread: every event, and each kind on its
 * own call.
 */
public interface FileDownloadListener {

    default void onEvent(DownloadEvent event) {
    }

    default void onDownloadProgress(DownloadEvent event, int downloaded, int total) {
    }

    default void onDownloadSuccess(DownloadEvent event) {
    }

    default void onDownloadFailed(DownloadEvent event, Throwable error) {
    }
}
