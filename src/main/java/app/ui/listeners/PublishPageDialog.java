/*
 * Web dialog for the publish page, holding the ActivityConfig that PublishWebBridge marks and
 * saves when the page is ready. close releases the shared listeners and, if the page is still
 * attached, tears down the web view and detaches the page from its container. It then clears its
 * references and notifies the dismiss listener. Host lifecycle events count only for HomeActivity:
 * pause and resume go to the web view, and destroy closes the dialog.
 */
package app.ui.listeners;

import android.app.Activity;

import app.activity.ActivityConfig;
import app.binding.WebPageBinding;

import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.UIHelper;

public final class PublishPageDialog extends WebDialogBase<WebPageBinding> {
    public final ActivityConfig publishTask;

    public PublishPageDialog(ActivityConfig activityConfig) {
        this.publishTask = activityConfig;
    }

    @Override
    public final void close() {
        releaseResources();
        // Both must be non-null to tear down. After the first close they are null, so a second
        // close skips teardown and sends no second dismiss.
        if (this.binding != null && this.container != null) {
            WebPageBinding realBinding = this.binding;
            UIHelper.fixWebViewLeak(realBinding.webView, realBinding.refreshLayout, this.jsInteractiveBridge);
            // The page root is removed from the container before the references are nulled, while
            // the container is still reachable.
            this.container.removeView(realBinding.getRoot());
            this.container = null;
            this.binding = null;
            this.lifecycleCallbacks = null;
            if (this.dismissListener != null) {
                this.dismissListener.onDismiss();
            }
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
}
