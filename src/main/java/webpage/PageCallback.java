package webpage;

/**
 * What a full-screen web page's script and load events ask of its screen. Calls from the script
 * arrive off the main thread.
 */
public interface PageCallback {
    void onWebBackPressed();

    void onRetryClicked();

    void onReloadRequested();

    void onLoadingStarted();

    void onLoadingFinished();

    void onScriptMessage(String script);

    void onClosed();

    void onTitleChanged(String title);
}
