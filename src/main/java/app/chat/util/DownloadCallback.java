package app.chat.util;

/** What runs the download tasks whose progress ChatUtils reports (a DownloadDispatcher). */
public interface DownloadCallback {
}
