/*
 * Web callbacks for the activity page's bridge and load events. Each callback that acts first
 * returns if the activity is finishing or destroyed, then posts its work through runOnUiThread.
 * onJsInteractive opens the main entry's activity page when the global controller holds a visible
 * entry with an id, and dismisses the page once past those checks. Other callbacks open a user
 * profile, show a no-network or load-fail state, dismiss the page or open home.
 */
package app.activity.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.binding.WebPageBinding;
import app.activity.TrackerHolder;
import app.activity.config.ActivityController;
import app.activity.config.EntryPresenter;
import app.activity.config.ActivityInfo;
import app.activity.config.EntryDataSource;
import app.activity.model.EntryType;
import app.activity.web.WebCallback;
import app.analytics.EventLogger;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.module.mine.UserDetailActivity;

public class PublishCallbacks implements WebCallback {
    public final Activity activity;
    public final ViewGroup container;
    public final WebPageBinding binding;
    public final EntryViewController controller;

    public PublishCallbacks(EntryViewController controller, Activity activity, ViewGroup container,
                            WebPageBinding binding) {
        this.controller = controller;
        this.activity = activity;
        this.container = container;
        this.binding = binding;
    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageResume() {

    }

    @Override
    public void onJsInteractive(String link) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Each guard before the click log returns silently: no controller, no info, info not
            // an EntryDataSource, entry hidden or empty id, and the page then stays open.
            ActivityController ctr = TrackerHolder.activityController;
            if (ctr == null) {
                return;
            }
            ActivityInfo info = ctr.activityInfo;
            if (info == null) {
                return;
            }
            if (!(info instanceof EntryDataSource)) {
                return;
            }
            EntryDataSource ds = (EntryDataSource) info;
            if (!ds.isVisible()) {
                return;
            }
            String id = ds.getEntryData().id;
            String title = ds.getEntryData().name;
            if (TextUtils.isEmpty(id)) {
                return;
            }
            EventLogger.logActivityEntranceClick("publish");
            // The controller is read again; if it is now null, or has no main entry, the page is
            // dismissed without opening anything.
            ActivityController controller = TrackerHolder.activityController;
            if (controller == null) {
                this.controller.dismiss();
                return;
            }
            EntryPresenter view = controller.getEntry(EntryType.ENTRY_TYPE_MAIN);
            if (view == null) {
                this.controller.dismiss();
                return;
            }
            // Only an EntryPageController main entry opens the activity page in this container;
            // any other presenter type just leads to dismissal.
            if (view instanceof EntryPageController) {
                ((EntryPageController) view).openActivityPage(container);
            }
            this.controller.dismiss();
        });
    }

    @Override
    public void onUserClick(String userId) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            EventLogger.logProfileClickResult(userId);
            UserDetailActivity.startWithJid(activity, userId, "activity_page",
                    "activity_list", -1);
        });
    }

    @Override
    public void onLoadError() {
        // show error
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Connectivity picks the message: offline shows no network, otherwise a load failure.
            if (!DimenUtils.isNetworkConnected(activity)) {
                binding.emptyView.showNoNetWork();
            } else {
                binding.emptyView.showLoadFail();
            }
        });

    }

    @Override
    public void onPageFinish() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(controller::dismiss);
    }

    @Override
    public void onEnd() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> controller.openHome(activity, 0, 0, 0));
    }
}
