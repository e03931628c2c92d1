/*
 * Runnable that records a user click and opens the user detail screen for the stored string, which
 * the page listeners pass in as a user jid. The type code picks between two methods with identical
 * bodies, so type 0 and any other value behave the same.
 */
package app.ui.listeners;

import android.app.Activity;

import app.analytics.EventLogger;

import com.lorvavan.chat.module.mine.UserDetailActivity;

public final class OpenUserDetailRunnable implements Runnable {

    public final int type;
    public final Activity activity;
    public final String url;

    public OpenUserDetailRunnable(Activity activity, String url, int type) {
        this.type = type;
        this.url = url;
        this.activity = activity;
    }

    public void run_openUserDetail(final Activity now) {
        EventLogger.trackUserClick(this.url);
        // The source tags "activity_page" and "activity_list" are the same on both paths.
        UserDetailActivity.startWithJid(now, this.url, "activity_page", "activity_list", -1);
    }

    public void run_start_page_dialog(final Activity now) {
        EventLogger.trackUserClick(this.url);
        UserDetailActivity.startWithJid(now, this.url, "activity_page", "activity_list", -1);
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                run_openUserDetail(this.activity);
                return;
            default:
                run_start_page_dialog(this.activity);
                return;
        }
    }
}
