/*
 * Page callbacks for a PublishPageDialog. Every callback with a body first checks that the
 * activity is neither finishing nor destroyed, returns silently if it is, and otherwise runs its
 * work on the UI thread. The work is one of four things: closing the dialog, opening a user detail
 * page, handing the dialog to openHomeAndClose, or switching the empty view to a no-network or
 * load-failed state. onPageFinished and onError do nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.ViewGroup;

import app.analytics.AnalyticsEvents;
import app.binding.WebPageBinding;
import app.pageload.PageCallback;

import com.lorvavan.chat.utility.DimenUtils;

public final class EntryLoadStateListener implements PageCallback {
    public final Activity activity;
    public final ViewGroup container;
    public final PublishPageDialog owner;
    public final WebPageBinding binding;

    public EntryLoadStateListener(Activity a, ViewGroup group, WebPageBinding binding, PublishPageDialog o) {
        owner = o;
        activity = a;
        container = group;
        this.binding = binding;
    }

    @Override
    public final void openUrl(final String url) {
        Activity a = this.activity;
        if (!a.isFinishing() && !a.isDestroyed()) {
            a.runOnUiThread(() -> {
                // The published page opens the entry's activity page in the container, then this
                // page is closed.
                AnalyticsEvents.logActivityEntranceClick("publish");
                // Only a PresenterCallback gives access to a presenter. With any other ready
                // callback the page is not opened, but the dialog still closes.
                if (owner.readyCallback instanceof PresenterCallback) {
                    ((PresenterCallback) owner.readyCallback).presenter.openPage(container);
                }
                owner.close();
            });
        }
    }

    @Override
    public final void showLoading() {
        final Activity var_context = this.activity;

        if (!var_context.isFinishing() && !var_context.isDestroyed()) {
            // This callback closes the dialog and shows nothing.
            var_context.runOnUiThread(owner::close);
        }
    }

    @Override
    public final void openUserDetail(final String userJid) {
        Activity activity_page = this.activity;
        if (!activity_page.isFinishing() && !activity_page.isDestroyed()) {
            // Type 1 selects the run_start_page_dialog path, which does the same as type 0.
            activity_page.runOnUiThread(new OpenUserDetailRunnable(activity_page, userJid, 1));
        }
    }

    @Override
    public final void hideLoading() {
        final Activity var_context = this.activity;
        if (var_context.isFinishing() || var_context.isDestroyed()) {
            return;
        }
        var_context.runOnUiThread(() -> owner.openHomeAndClose(var_context));
    }

    @Override
    public final void onContentReady() {
        Activity a = activity;
        if (a.isFinishing() || a.isDestroyed()) {
            return;
        }
        a.runOnUiThread(() -> {
            // A missing network shows the no-network state; otherwise the generic load-failed
            // state is shown.
            if (DimenUtils.isNoNetwork(a)) {
                binding.emptyView.showNoNetWork();
            } else {
                binding.emptyView.showLoadFail();
            }
        });
    }

    @Override
    public final void onPageFinished() {}

    @Override
    public final void onError() {}

}
