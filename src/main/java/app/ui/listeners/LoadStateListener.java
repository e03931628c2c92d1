package app.ui.listeners;

import android.app.Activity;

import androidx.appcompat.widget.t0_2;

import app.binding.NearbyBinding;
import app.pageload.LoadTimer;
import app.pageload.PageCallback;

/**
 * Page callbacks for the web page dialog. Each UI action is skipped once the activity is finishing
 * or destroyed, and otherwise runs on the UI thread.
 */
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
        activity.runOnUiThread(new n9.f_2(1, this, url, binding));
    }

    @Override
    public final void showLoading() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new androidx.activity.h_2(this, 11));
    }

    @Override
    public final void openUserDetail(final String userJid) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Type 0 selects the first path of OpenUserDetailRunnable.
        activity.runOnUiThread(new OpenUserDetailRunnable(activity, userJid, 0));
    }

    @Override
    public final void hideLoading() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new androidx.appcompat.app.b0_2(10, this, activity));
    }

    @Override
    public final void onContentReady() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(new t0_2(binding, 3));
    }

    @Override
    public final void onPageFinished() {
        // Runs on the caller's thread and skips the activity check; only the load timer is
        // touched.
        LoadTimer loadTimer = this.owner.loadTimer;
        if (loadTimer != null) {
            loadTimer.complete();
        }
    }

    /**
     * Errors are ignored here.
     */
    @Override
    public final void onError() {
    }

}
