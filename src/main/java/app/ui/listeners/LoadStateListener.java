/*
 * Page callbacks for a WebPageDialog. Each navigation callback returns at once if the activity is
 * finishing or destroyed, and otherwise posts its work to the UI thread. openUrl loads a URL with
 * parameters into the dialog's web view, showLoading closes the dialog, openUserDetail opens a
 * user detail page, hideLoading hands off to openHomeAndClose, and onContentReady shows a
 * no-network or load-failed state. onPageFinished completes the load timer with no activity check.
 */
package app.ui.listeners;

import android.app.Activity;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.DimenUtils;

import app.binding.NearbyBinding;
import app.pageload.LoadTimer;
import app.pageload.PageCallback;

public final class LoadStateListener implements PageCallback {

    public final WebPageDialog owner;
    public final Activity activity;
    public final NearbyBinding binding;

    public LoadStateListener(WebPageDialog owner, Activity activity, NearbyBinding binding) {
        this.owner = owner;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void openUrl(final String url) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            try {
                // A failure to load closes the dialog instead of leaving it on the current page.
                WebDialogBase.loadUrlWithParams(binding.webView, url);
            } catch (Exception e) {
                e.printStackTrace();
                owner.close();
            }
        });
    }

    @Override
    public final void showLoading() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(owner::close);
    }

    @Override
    public final void openUserDetail(final String userJid) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new OpenUserDetailRunnable(activity, userJid, 0));
    }

    @Override
    public final void hideLoading() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> owner.openHomeAndClose(activity));
    }

    @Override
    public final void onContentReady() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The binding is checked inside the posted task, so a null binding makes the task do
            // nothing.
            if (binding != null) {
                if (!DimenUtils.isNetworkAvailable(App.instance)) {
                    binding.emptyView.showNoNetWork();
                } else {
                    binding.emptyView.showLoadFail();
                }
            }
        });
    }

    @Override
    public final void onPageFinished() {
        LoadTimer loadTimer = this.owner.loadTimer;
        if (loadTimer != null) {
            // This path calls complete on the timer, while ErrorListener calls stop on the same
            // timer.
            loadTimer.complete();
        }
    }

    @Override
    public final void onError() {
    }

}
