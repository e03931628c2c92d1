/*
 * Base for web dialogs shown inside a container view, holding the binding, the container and the
 * web helpers that subclasses create when shown. Subclasses implement close and the host pause,
 * resume and destroy hooks that HostLifecycleCallbacks forwards. releaseResources unregisters the
 * lifecycle callbacks and clears the listener fields of the load timer, page client and chrome
 * client, so later events from them no longer reach the dialog. loadUrlWithParams is a static
 * helper subclasses use for every page load and reload.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.session.SessionManager;
import webbridge.JsInteractiveHandler;
import webbridge.LoadTimer;
import app.webview.PageEventClient;
import app.webview.ProgressChromeClient;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.LocaleSetter;

public abstract class WebDialogBase<T extends ViewDataBinding> {
    public DismissListener dismissListener;
    /**
     * Has no methods of its own. PublishWebBridge casts it to PresenterCallback to reach a
     * presenter.
     */
    public ReadyCallback readyCallback;
    public ViewGroup container;
    public T binding;
    public LoadTimer loadTimer;
    public ProgressChromeClient pageLoadHandler;
    public PageEventClient jsBridgeHandler;
    public JsInteractiveHandler jsInteractiveBridge;
    /**
     * Created and registered with the Application when a subclass attaches its page; unregistered
     * in releaseResources and nulled by subclass teardown.
     */
    public HostLifecycleCallbacks lifecycleCallbacks;

    // Appends platform, current user jid and app language as query parameters.
    public static void loadUrlWithParams(WebView webView, String url) throws Exception {
        // "?" is added, or "&" when url already carries a query, and the values are not
        // URL-encoded. Example: "/a" with jid 42 and language en becomes
        // "/a?plat=android&jid=42&lang=en".
        webView.loadUrl(url + (url.contains("?") ? "&" : "?") + "plat=android" + "&" + "jid=" + SessionManager.getCurrentJid() + "&lang=" + LocaleSetter.getInstance().getAppLocale().getLanguage());
    }

    /**
     * Starts HomeActivity with the first, second and third tab indexes all 0, then runs the
     * subclass's close.
     */
    public final void openHomeAndClose(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("first_tab_index", 0);
        intent.putExtra("second_tab_index", 0);
        intent.putExtra("third_tab_index", 0);
        activity.startActivity(intent);
        close();
    }

    public abstract void close();

    /**
     * Each field is checked for null, so this can run before the helpers exist. It only detaches
     * listeners and does not remove the page from its container.
     */
    public void releaseResources() {
        if (this.lifecycleCallbacks != null) {
            App.instance.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
        if (this.loadTimer != null) {
            this.loadTimer.listener = null;
        }
        if (this.jsBridgeHandler != null) {
            this.jsBridgeHandler.listener = null;
        }
        if (this.pageLoadHandler != null) {
            this.pageLoadHandler.progressListener = null;
        }
    }

    public abstract void onHostDestroyed(Activity activity);

    public abstract void onHostPaused(Activity activity);

    public abstract void onHostResumed(Activity activity);

    public interface DismissListener {
        void onDismiss();
    }

    public interface ReadyCallback {
    }
}
