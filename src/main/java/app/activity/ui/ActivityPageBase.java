/*
 * Base for a full-screen web page overlay bound to a data-binding layout. Subclasses fill in the
 * web-view clients, presenter, JS bridge and lifecycle callbacks; dismiss and cleanup detach them
 * again, and dismiss also tells the dismiss listener. loadUrl appends the platform, user and
 * language parameters, and openHome leaves the page by starting the home screen.
 */
package app.activity.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.LocaleSetter;

import app.session.SessionManager;

import app.activity.web.ActivityPresenter;
import app.activity.web.JsBridge;
import app.webview.PageEventClient;
import app.webview.ProgressChromeClient;

public abstract class ActivityPageBase<T extends ViewDataBinding> {
    public ViewGroup container;
    public T binding;

    public ActivityPresenter activityPresenter;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public DismissListener dismissListener;
    public PageMarker callback;
    public ProgressChromeClient webChromeHandler;
    public PageEventClient webViewHandler;
    public JsBridge jsBridge;

    public interface DismissListener {
        void onDismiss();
    }

    public interface PageMarker{

    }

    /**
     * Unregisters the lifecycle callbacks and clears the back references held by the presenter and
     * the two web-view clients, so they no longer reach this page. The dismiss listener is called
     * last, after that detaching.
     */
    public void dismiss() {
        if (lifecycleCallbacks != null) {
            App.instance.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        if (activityPresenter != null) {
            activityPresenter.activity = null;
        }
        if (webViewHandler != null) {
            webViewHandler.listener = null;
        }
        if (webChromeHandler != null) {
            webChromeHandler.progressListener = null;
        }
        if (null != dismissListener) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Does the same detaching as dismiss but does not notify the dismiss listener.
     */
    public void cleanup() {
        if (lifecycleCallbacks != null) {
            App.instance.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        if (activityPresenter != null) {
            activityPresenter.activity = null;
        }
        if (webViewHandler != null) {
            webViewHandler.listener = null;
        }
        if (webChromeHandler != null) {
            webChromeHandler.progressListener = null;
        }
    }

    /**
     * Appends "?", or "&" when url already carries a query. Values are appended as
     * is, without encoding. For example, "page" with jid J and language en gives
     * "page?plat=android&jid=J&lang=en".
     */
    public void loadUrl(String url, WebView view) throws Exception {
        StringBuilder params = new StringBuilder();
        params.append(url).append(url.contains("?") ? "&" : "?").append("plat=android&jid=").append(SessionManager.getCurrentJid())
                .append("&lang=").append(LocaleSetter.getInstance().getAppLocale().getLanguage());
        view.loadUrl(params.toString());
    }

    /**
     * Each index is passed as an extra naming a home tab level; the page is dismissed after the
     * start request, not before.
     */
    public void openHome(Context context, int firstIndex, int secondIndex, int thirdIndex) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", firstIndex);
        intent.putExtra("second_tab_index", secondIndex);
        intent.putExtra("third_tab_index", thirdIndex);
        context.startActivity(intent);
        dismiss();
    }

    /**
     * These three receive the application-wide activity lifecycle events for which the subclass
     * registers.
     */
    public abstract void onActivityDestroyed(Activity activity);

    public abstract void onActivityPaused(Activity activity);

    public abstract void onActivityResumed(Activity activity);
}
