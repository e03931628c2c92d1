/*
 * Decides when to open RatingDialog by counting calls to show against a server-provided limit, and
 * remembers through AppPreferences that the dialog has been shown. The single instance lives in
 * SingletonHolder; RatingDialog clears shown and calls the stored dismiss listener when it closes.
 */
package app.popup.ui;

import android.content.DialogInterface;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.protocol.nano.VCProto;

import prefs.AppPreferences;
import app.session.SessionManager;

/**
 * 管理评分弹窗的显示时机
 */
public class RatingManager {
    /**
     * Read from and written to the AppPreferences key "rate_showed". Once true, show
     * never shows the dialog again.
     */
    public boolean rateShowed;
    /**
     * True from the moment show opens the dialog until RatingDialog.onDismiss resets it.
     */
    public boolean shown = false;
    /**
     * Stays 0 unless the main info holds a positive swipeLeftCount; at 0, show never opens the
     * dialog.
     */
    public int swipeLimit;
    public int swipeCount;
    /**
     * Replaced on every show call, even when no dialog is opened.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * 单例持有者
     */
    public static class SingletonHolder {
        public static RatingManager INSTANCE = new RatingManager();

    }

    private RatingManager() {
        this.rateShowed = AppPreferences.getInstance().getBoolean("rate_showed");

        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfoCopy();
        if (response != null) {
            VCProto.RatingInfo info = response.ratingInfo;
            if (info != null) {
                int limit = info.swipeLeftCount;
                if (limit > 0) {
                    swipeLimit = limit;
                }
            }
        }

        swipeCount = 0;
    }

    public void show(final VideoChatActivity activity, DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;

        if (!rateShowed && swipeLimit > 0) {
            // The pre-increment counts this call, so with a limit of 3 the third call opens the
            // dialog. The flag is persisted before the dialog appears, so later sessions skip it.
            if (++swipeCount >= swipeLimit) {
                rateShowed = true;
                AppPreferences.getInstance().setBoolean("rate_showed", true);
                shown = true;
                new RatingDialog().show(activity.getSupportFragmentManager(), "RatingFragment");
            }
        }
    }
}
