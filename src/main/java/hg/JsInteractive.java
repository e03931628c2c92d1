package hg;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.util.Iterator;

import params.EventParams;

/**
 * The payment-history page's bridge (window.jsInteractive): the page closes the screen, asks for
 * help with an order (its event parameters as a JSON object) or asks to be reloaded.
 */
public class JsInteractive {

    public JsInteractiveListener listener;

    public JsInteractive(JsInteractiveListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void close() {
        JsInteractiveListener current = listener;
        if (current != null) {
            current.onClosed();
        }
    }

    @JavascriptInterface
    public void openPayHelp(String orderId, String eventParamsJson) {
        JsInteractiveListener current = listener;
        if (current == null) {
            return;
        }
        EventParams<String, Object> params = new EventParams<>();
        try {
            JSONObject json = new JSONObject(eventParamsJson == null ? "{}" : eventParamsJson);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.opt(key));
            }
        } catch (Exception ignored) {
            // A malformed object leaves the parameters empty; help still opens.
        }
        current.openPayHelp(orderId, params);
    }

    @JavascriptInterface
    public void reload() {
        JsInteractiveListener current = listener;
        if (current != null) {
            current.reloadPage();
        }
    }
}
