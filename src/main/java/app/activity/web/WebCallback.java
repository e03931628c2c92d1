package app.activity.web;

/**
 * What the activity pages' script asks of the app through {@link JsBridge}. The calls arrive off
 * the main thread.
 */
public interface WebCallback {
    void onJsInteractive(String jsonParams);

    void onUserClick(String jid);

    void onLoadError();

    void onPageStart();

    void onPageFinish();

    void onEnd();

    void onPageResume();
}
