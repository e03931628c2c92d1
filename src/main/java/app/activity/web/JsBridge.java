/*
 * Seven script-callable methods, and each one forwards to callback only while it is non-null;
 * destroy() nulls the callback so that later script calls do nothing.
 */
package app.activity.web;

import android.webkit.JavascriptInterface;

/**
 * The object an activity page's script reaches as "jsInteractive": each call is handed to the
 * callback; after {@link #destroy()} calls are dropped.
 */
public class JsBridge {
    public WebCallback callback;

    public JsBridge(WebCallback callback) {
        this.callback = callback;
    }

    /**
     * Call this when the page closes, so that script calls arriving afterwards stop reaching the
     * callback.
     */
    public void destroy() {
        callback = null;
    }

    @JavascriptInterface
    public void jsInteractive(String jsonParams) {
        // The field is read once into a local, so a destroy() on another thread between the check
        // and the call cannot make it null mid-call; the same pattern repeats below.
        WebCallback callback = this.callback;
        if (callback != null) {
            callback.onJsInteractive(jsonParams);
        }
    }

    @JavascriptInterface
    public void userClick(String jid) {
        WebCallback callback = this.callback;
        if (callback != null) {
            callback.onUserClick(jid);
        }
    }

    @JavascriptInterface
    public void loadError() {
        WebCallback callback = this.callback;
        if (callback != null) {
            callback.onLoadError();
        }
    }

    @JavascriptInterface
    public void pageStart() {
        WebCallback callback = this.callback;
        if (callback != null) {
            callback.onPageStart();
        }
    }

    @JavascriptInterface
    public void pageFinish() {
        WebCallback callback = this.callback;
        if (callback != null) {
            callback.onPageFinish();
        }
    }

    @JavascriptInterface
    public void end() {
        WebCallback callback = this.callback;
        if (callback != null) {
            callback.onEnd();
        }
    }

    @JavascriptInterface
    public void pageResume() {
        WebCallback callback = this.callback;
        if (callback != null) {
            callback.onPageResume();
        }
    }
}
