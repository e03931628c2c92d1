package app.webview;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * Readies a WebView for the app's pages: JavaScript and DOM storage on, each object of the map
 * exposed to the page under its key, and the clients given (a null client is not set).
 */
public final class WebViewSetup {
    private WebViewSetup() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void attach(WebView webView, Map<String, Object> jsInterfaces, WebChromeClient chromeClient,
                              WebViewClient webViewClient) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (jsInterfaces != null) {
            for (Map.Entry<String, Object> entry : jsInterfaces.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
        }
        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
    }
}
