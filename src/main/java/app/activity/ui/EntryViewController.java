/*
 * Controller for a web page shown over the home screen for an activity entry, keeping that entry's
 * config. Pause and resume of the home activity are forwarded to its WebView, and the page tears
 * itself down when that activity is destroyed. A retry hides the empty view and reloads, and
 * dismisses if loading throws. dismiss releases the WebView, detaches the page, clears its
 * references, then notifies any dismiss listener.
 */
package app.activity.ui;

import android.app.Activity;
import android.view.View;

import app.binding.WebPageBinding;
import app.activity.config.ActivityConfig;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.UIHelper;

public class EntryViewController extends ActivityPageBase<WebPageBinding>  {
    public final ActivityConfig ingressData;

    public EntryViewController(ActivityConfig data) {
        this.ingressData = data;
    }

    public void onClose(View v) {
        dismiss();
    }

    /**
     * True only while a binding exists and its root is visible, so it is false once dismiss has
     * cleared the binding.
     */
    public boolean isBannerVisible() {
        return binding != null && binding.getRoot() != null && binding.getRoot().getVisibility() == View.VISIBLE;
    }

    public void onRetry(String url, View v) {
        binding.emptyView.setVisibility(View.GONE);
        try {
            loadUrl(url, binding.webView);
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Lifecycle events from other activities are ignored, so only the home screen drives the
        // WebView.
        if (!(activity instanceof HomeActivity)) {
            return;
        }
        binding.webView.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!(activity instanceof HomeActivity)) {
            return;
        }
        binding.webView.onResume();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (!(activity instanceof HomeActivity)) {
            return;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // cleanup runs before the null check, on every call; the rest runs once, because binding
        // and container are nulled below.
        cleanup();
        if (binding == null || container == null) {
            return;
        }
        // The WebView is released while binding still references it, before the root is removed
        // and the fields are cleared.
        UIHelper.fixWebViewLeak(binding.webView, binding.container, jsBridge);
        container.removeView(binding.getRoot());
        container = null;
        binding = null;
        lifecycleCallbacks = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
