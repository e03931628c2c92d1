/*
 * Handles requests from the page's JS bridge for one ActivityPageController. Each handler that
 * does work, other than onPageResume, first returns if the activity is finishing or destroyed. It
 * then runs its work on the UI thread, where views must be touched.
 */
package app.activity.ui;

import android.app.Activity;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.mine.UserDetailActivity;

import app.analytics.EventLogger;
import app.binding.ViewActivityPageBinding;

import app.activity.web.WebCallback;
import com.lorvavan.chat.utility.DimenUtils;

public class ActivityWebCallback implements WebCallback {

    public final Activity activity;
    public final ViewActivityPageBinding binding;
    public final ActivityPageController pageController;

    public ActivityWebCallback(ActivityPageController pageController, Activity activity, ViewActivityPageBinding binding) {
        this.pageController = pageController;
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * The parameter is used as a URL: it is loaded in the same WebView with the platform, user and
     * language parameters appended, and a failure dismisses the page.
     */
    @Override
    public void onJsInteractive(String jsonParams) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            try {
                pageController.loadUrl(jsonParams, binding.webView);
            } catch (Exception e) {
                e.printStackTrace();
                pageController.dismiss();
            }
        });
    }

    /**
     * Logs the profile click and opens the user's detail screen, tagged as coming from the
     * activity page list.
     */
    @Override
    public void onUserClick(String jid) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            EventLogger.logProfileClickResult(jid);
            UserDetailActivity.startWithJid(activity, jid, "activity_page", "activity_list", -1);
        });
    }

    /**
     * Chooses the no-network view when the network is unavailable, otherwise the load-failed view.
     */
    @Override
    public void onLoadError() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            ViewActivityPageBinding binding = this.binding;
            if (binding != null) {
                if (!DimenUtils.isNetworkAvailable(App.instance)) {
                    binding.errorView.showNoNetWork();
                } else {
                    binding.errorView.showLoadFail();
                }
            }
        });
    }

    @Override
    public void onPageStart() {
    }

    /**
     * A finished-page signal closes the overlay.
     */
    @Override
    public void onPageFinish() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> pageController.dismiss());
    }

    /**
     * Returns to the home screen at the first tab of each level; openHome also dismisses the page.
     */
    @Override
    public void onEnd() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> pageController.openHome(activity, 0, 0, 0));
    }

    /**
     * Runs on the caller's thread without the finishing check; it only forwards to the presenter.
     */
    @Override
    public void onPageResume() {
        if (pageController.activityPresenter != null) {
            pageController.activityPresenter.resume();
        }
    }
}
