/*
 * Shows an activity web page on top of a container view. show2 inflates the page, wires the
 * WebView to a JS bridge and to page and progress clients, loads the URL, and registers for
 * activity lifecycle and overlay events. dismiss and cleanup undo that and remove the page's view.
 * The refresh button and the error view both reload the same URL.
 */
package app.activity.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.webview.WebViewSetup;
import app.activity.web.ActivityPresenter;
import app.activity.web.JsBridge;
import app.activity.web.WebCallback;
import app.webview.PageEventClient;
import app.webview.ProgressChromeClient;
import app.webview.ProgressListener;
import app.popup.ui.OverlayManager;

import app.binding.ViewActivityPageBinding;

import java.util.LinkedHashMap;

public class ActivityPageController extends ActivityPageBase<ViewActivityPageBinding> {

    public OverlayManager.OverlayListener lifecycleListener;
    /**
     * Set once show2 gets past its guards and never reset, so a second show2 on the same instance,
     * even after dismiss, does nothing.
     */
    public boolean initialized = false;

    /**
     * Returns silently for a null container or for one that is not inside an Activity.
     */
    public void show2(String url, ViewGroup container, String name) {
        if (container == null) {
            return;
        }
        Activity activity = UIHelper.getActivityFromView(container);
        if (activity == null) {
            return;
        }
        if (initialized) {
            return;
        }
        this.container = container;
        // Marked before inflating, so a failed inflate, which dismisses, still blocks later calls.
        initialized = true;
        try {
            ViewActivityPageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                    R.layout.view_activity_page, container, false);
            this.binding = binding;
        } catch (Exception e) {
            dismiss();
            return;
        }

        activityPresenter = new ActivityPresenter(activity);
        // Lets the page dismiss when the account is frozen. dismiss and cleanup remove the
        // listener again.
        lifecycleListener = this::dismiss;
        OverlayManager.getInstance().listeners.add(lifecycleListener);
        ViewActivityPageBinding bind = this.binding;
        UIHelper.setStatusBarHeight(bind.statusBar);
        UIHelper.fixStatusBar(bind.header);
        UIHelper.fixStatusBar(bind.titleBar);
        bind.titleBar.setTargetName(name);
        bind.titleBar.setOnBackPressedListener(view -> {
            dismiss();
        });
        Drawable refreshDrawable = App.instance.getResources().getDrawable(R.drawable.ic_refresh);
        if (UIHelper.isRTL(activity) && refreshDrawable != null) {
            refreshDrawable.setAutoMirrored(true);
        }
        bind.refreshButton.setImageDrawable(refreshDrawable);

        // The URL is checked only after inflation, so an empty one still goes through dismiss,
        // which releases the overlay listener registered above.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(App.instance, R.string.load_failed, Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        WebView webView = this.binding.webView;

        if (activityPresenter != null) {
            // The WebView's default user agent is handed to the presenter before any page loads.
            activityPresenter.userAgent = webView.getSettings().getUserAgentString();
        }
        WebCallback callback = new ActivityWebCallback(this, activity, this.binding);
        PageEventClient.PageListener scriptListener = new ActivityWebHandler(this, this.binding);
        jsBridge = new JsBridge(callback);
        // The bridge is placed in the map under the key jsInteractive for WebViewSetup.attach.
        LinkedHashMap<String, Object> webViewMap = new LinkedHashMap<>();
        webViewMap.put("jsInteractive", jsBridge);
        webViewHandler = new PageEventClient(scriptListener);
        ProgressListener progressListener = new ProgressHandler(this, this.binding);
        webChromeHandler = new ProgressChromeClient(progressListener);
        WebViewSetup.attach(webView, webViewMap, webChromeHandler, webViewHandler);
        webView.setBackgroundColor(Color.WHITE);
        // A failure building or loading the URL dismisses the page before it is ever added to the
        // container.
        try {
            loadUrl(url, this.binding.webView);
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            return;
        }
        // The start time is taken only after the first load request succeeds.
        activityPresenter.startTime = System.nanoTime();
        // Both reload paths rebuild the query from the original url, so parameters are not
        // appended twice.
        this.binding.refreshButton.setOnClickListener(v -> {
            try {
                loadUrl(url, this.binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                dismiss();
            }
        });
        this.binding.errorView.setListener(v -> {
            this.binding.errorView.setVisibility(View.GONE);
            try {
                loadUrl(url, this.binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                dismiss();
            }
        });
        // Added invisible, so isVisible reports false until the root's visibility is changed.
        this.binding.getRoot().setVisibility(View.INVISIBLE);
        container.addView(this.binding.getRoot());
        // Registered last, so lifecycle events only reach a fully wired page.
        lifecycleCallbacks = new PageLifecycleCallbacks(this);
        App.instance.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Runs the base detaching first, then drops the overlay listener. The view teardown happens
     * only while both binding and container are set, so a second call skips it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (lifecycleListener != null) {
            OverlayManager.getInstance().listeners.remove(lifecycleListener);
        }
        ViewActivityPageBinding bind = this.binding;
        if (bind != null) {
            ViewGroup container = this.container;
            if (container != null) {
                // Releases the WebView and JS bridge before its root leaves the container.
                UIHelper.fixWebViewLeak(bind.webView, this.binding.webContainer, jsBridge);
                container.removeView(bind.getRoot());

                // Clearing these makes later dismiss or cleanup calls skip the teardown and makes
                // isVisible return false.
                this.container = null;
                this.binding = null;
                lifecycleCallbacks = null;
            }
        }
    }

    /**
     * Same teardown as dismiss, but the dismiss listener is not notified.
     */
    @Override
    public void cleanup() {
        super.cleanup();
        if (lifecycleListener != null) {
            OverlayManager.getInstance().listeners.remove(lifecycleListener);
        }
        ViewActivityPageBinding bind = this.binding;
        if (bind != null) {
            ViewGroup container = this.container;
            if (container != null) {
                UIHelper.fixWebViewLeak(bind.webView, this.binding.webContainer, jsBridge);
                container.removeView(bind.getRoot());

                this.container = null;
                this.binding = null;
                lifecycleCallbacks = null;
            }
        }
    }

    public boolean isVisible() {
        return binding != null
                && binding.getRoot() != null
                && binding.getRoot().getVisibility() == View.VISIBLE;
    }

    /**
     * Only HomeActivity's events matter here: the WebView is resumed and paused with it, and its
     * destruction dismisses the page.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof HomeActivity) {
            binding.webView.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof HomeActivity) {
            binding.webView.onPause();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof HomeActivity) {
            dismiss();
        }
    }
}
