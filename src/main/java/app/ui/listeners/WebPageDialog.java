/*
 * Web dialog that inflates a page layout into a container, loads a url with session parameters,
 * and wires the web view's JS handler, page client and progress client. show runs once, because
 * the attached flag blocks later calls, and each failure during setup closes the dialog. The page
 * is added invisible, and show itself never makes it visible. close and releaseResources both
 * detach listeners and tear down the web view, but only close notifies the dismiss listener. Only
 * HomeActivity lifecycle events pause, resume or close the page.
 */
package app.ui.listeners;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.binding.NearbyBinding;
import webbridge.JsInteractiveHandler;
import webbridge.LoadTimer;
import app.webview.PageEventClient;
import app.webview.ProgressChromeClient;
import app.webview.UrlBuilder;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.dialog.BlockDialogManager;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import java.util.LinkedHashMap;

public final class WebPageDialog extends WebDialogBase<NearbyBinding> {
    /**
     * Added to BlockDialogManager's listeners in show; removed by both close and releaseResources.
     */
    public DialogDismissCallback lifecycleCallbacks2;
    /**
     * Set on the first show that passes the container and activity checks and never cleared, so
     * even a closed dialog cannot be shown again.
     */
    public boolean attached = false;

    public WebPageDialog() {
    }

    /**
     * Extends the base release with BlockDialogManager removal and web view teardown, but does not
     * notify the dismiss listener.
     */
    @Override
    public final void releaseResources() {
        super.releaseResources();
        if (this.lifecycleCallbacks2 != null) {
            BlockDialogManager.getInstance().removeListener(this.lifecycleCallbacks2);
        }
        // Both must still be set. After teardown they are null, so repeated calls skip this block.
        if (this.binding != null && this.container != null) {
            NearbyBinding realBinding = this.binding;
            UIHelper.fixWebViewLeak(realBinding.webView, realBinding.refreshLayout, this.jsInteractiveBridge);
            this.container.removeView(realBinding.getRoot());
            this.container = null;
            this.binding = null;
            this.lifecycleCallbacks = null;
        }
    }

    /**
     * Runs the same listener release as the base class, inline, then notifies dismiss before
     * tearing down. The dismiss listener therefore still sees binding and container set.
     */
    @Override
    public final void close() {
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
        // dismissListener is never cleared, so every call to close notifies it, including repeated
        // ones.
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
        if (this.lifecycleCallbacks2 != null) {
            BlockDialogManager.getInstance().removeListener(this.lifecycleCallbacks2);
        }
        if (this.binding != null && this.container != null) {
            NearbyBinding realBinding = this.binding;
            UIHelper.fixWebViewLeak(realBinding.webView, realBinding.refreshLayout, this.jsInteractiveBridge);
            this.container.removeView(realBinding.getRoot());
            this.container = null;
            this.binding = null;
            this.lifecycleCallbacks = null;
        }
    }

    @Override
    public final void onHostDestroyed(Activity activity) {
        if (activity instanceof HomeActivity) {
            close();
        }
    }

    @Override
    public final void onHostPaused(Activity activity) {
        if (activity instanceof HomeActivity) {
            this.binding.webView.onPause();
        }
    }

    @Override
    public final void onHostResumed(Activity activity) {
        if (activity instanceof HomeActivity) {
            this.binding.webView.onResume();
        }
    }

    /**
     * A null container, a container with no activity, or a second call returns with nothing
     * changed.
     */
    public final void show(String url, final ViewGroup container, String title) {
        Activity activity;
        // activity is looked up from the container only when the container is non-null; the
        // attached check comes last.
        if (container == null || (activity = UIHelper.getActivityFromView(container)) == null || this.attached) {
            return;
        }
        this.container = container;
        this.attached = true;
        try {
            // If inflation throws, close runs with binding still null, so only the dismiss
            // notification takes effect.
            this.binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.view_activity_page, container, false);
        } catch (Exception ex) {
            close();
            return;
        }
        // The timer is created before the url check so the user agent and start time can be stored
        // on it later.
        this.loadTimer = new LoadTimer(activity);
        this.lifecycleCallbacks2 = new DialogDismissCallback(this);
        // Added directly to the manager's listeners list, and removed through removeListener on
        // close or release.
        BlockDialogManager.getInstance().listeners.add(this.lifecycleCallbacks2);
        final NearbyBinding realBinding = this.binding;
        UIHelper.setStatusBarHeight(realBinding.headerBar);
        UIHelper.fixStatusBar(realBinding.statusBar);
        UIHelper.fixStatusBar(realBinding.header);
        realBinding.header.setTargetName(title);
        // The header's back action closes the dialog.
        realBinding.header.setOnBackPressedListener(v -> close());
        Drawable backIcon = App.instance.getResources().getDrawable(2131231999);
        // In right-to-left layouts the icon is set to auto-mirror; a null drawable is passed to
        // the ImageView unchanged.
        if (UIHelper.isRTL(activity) && backIcon != null) {
            backIcon.setAutoMirrored(true);
        }
        realBinding.backIcon.setImageDrawable(backIcon);
        // A null or empty url shows a toast and closes. By now the BlockDialogManager listener and
        // load timer exist, so close removes the listener and clears the timer's listener.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(App.instance, R.string.load_failed, Toast.LENGTH_SHORT).show();
            close();
            return;
        }
        WebView webView = realBinding.webView;
        // Always true, because the timer was created a few lines earlier; it stores the web view's
        // user agent string.
        if (this.loadTimer != null) {
            this.loadTimer.userAgent = webView.getSettings().getUserAgentString();
        }
        // The load-state listener goes to the JS handler and the error listener to the page
        // client; both hold the binding.
        LoadStateListener callback = new LoadStateListener(this, activity, realBinding);
        ErrorListener errorCallback = new ErrorListener(this, realBinding);
        this.jsInteractiveBridge = new JsInteractiveHandler(callback);
        // The map pairs the name jsInteractive with the JS handler and is passed to setupWebView
        // with both clients.
        LinkedHashMap extraObjects = new LinkedHashMap<>();
        extraObjects.put("jsInteractive", this.jsInteractiveBridge);
        this.jsBridgeHandler = new PageEventClient(errorCallback);
        // Progress updates reach the binding's views through ActivityProgressBridge.
        ProgressChromeClient chromeClient = new ProgressChromeClient(new ActivityProgressBridge(realBinding));
        this.pageLoadHandler = chromeClient;
        UrlBuilder.setupWebView(webView, extraObjects, chromeClient, this.jsBridgeHandler);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        webView.setBackgroundColor(-1);
        try {
            // A failure to build or load the url closes the dialog before a start time is
            // recorded.
            loadUrlWithParams(realBinding.webView, url);
        } catch (Exception e) {
            e.printStackTrace();
            close();
            return;
        }
        // The start time is taken in nanoseconds after loadUrl is issued.
        this.loadTimer.startTime = System.nanoTime();
        realBinding.backIcon.setOnClickListener(v -> {
            // Reloads the same url; a failed reload closes the page.
            try {
                loadUrlWithParams(realBinding.webView, url);
            } catch (Exception e) {
                e.printStackTrace();
                close();
            }
        });
        // A retry from the empty view hides that view first, then reloads the same url.
        realBinding.actionView.setListener(v -> {
            realBinding.actionView.setVisibility(View.GONE);
            try {
                loadUrlWithParams(realBinding.webView, url);
            } catch (Exception e) {
                e.printStackTrace();
                close();
            }
        });
        // Added as INVISIBLE, so the page keeps its layout but stays hidden until something
        // makes it visible.
        realBinding.getRoot().setVisibility(View.INVISIBLE);
        // The page is attached only after every listener is wired, so an earlier failure never
        // leaves it in the container.
        container.addView(realBinding.getRoot());
        // Registered last. From here on, pause, resume and destroy of HomeActivity reach this
        // dialog until close unregisters it.
        this.lifecycleCallbacks = new HostLifecycleCallbacks(this);
        App.instance.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }
}
