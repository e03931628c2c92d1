package app.webview;

/**
 * An object a web page calls through JavaScript; destroy cuts it off from its screen when the
 * screen goes.
 */
public interface JavascriptBridge {
    void destroy();
}
