/*
 * Each annotated method is an entry the page's script can call. It forwards the call, with any
 * string argument, to the matching PageCallback method, and does nothing once callback is null.
 */
package webpage;

import android.webkit.JavascriptInterface;

/**
 * The object a full-screen web page's script reaches as "jsInteractive": each call is handed to
 * the page's screen, until the screen clears the callback.
 */
public class JsInteractiveHandler {
    public PageCallback callback;

    public JsInteractiveHandler(PageCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void back() {
        // Read once into a local: bridge calls run on a WebView thread rather than the main one,
        // so the screen may clear the field between the check and the call.
        PageCallback callback = this.callback;
        if (callback != null) {
            callback.onWebBackPressed();
        }
    }

    @JavascriptInterface
    public void retry() {
        PageCallback callback = this.callback;
        if (callback != null) {
            callback.onRetryClicked();
        }
    }

    @JavascriptInterface
    public void reload() {
        PageCallback callback = this.callback;
        if (callback != null) {
            callback.onReloadRequested();
        }
    }

    @JavascriptInterface
    public void callScript(String script) {
        // The string is passed on as the script gave it, null included.
        PageCallback callback = this.callback;
        if (callback != null) {
            callback.onScriptMessage(script);
        }
    }

    @JavascriptInterface
    public void close() {
        PageCallback callback = this.callback;
        if (callback != null) {
            callback.onClosed();
        }
    }

    @JavascriptInterface
    public void setTitle(String title) {
        PageCallback callback = this.callback;
        if (callback != null) {
            callback.onTitleChanged(title);
        }
    }
}
