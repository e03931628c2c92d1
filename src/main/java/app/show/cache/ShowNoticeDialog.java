/*
 * Full-screen notice that cannot be cancelled, shown by ShowFragment until the user confirms it.
 * Showing it logs "event_show_tip_show". The confirm button logs the close click, dismisses the
 * dialog and records "has_show_show_notice", after which ShowFragment no longer shows it.
 */
package app.show.cache;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.LayoutShowNoticeBinding;
import app.analytics.EventLogger;
import prefs.AppPreferences;

import app.call.ring.BaseDialogFragment;
import com.parau.videochat.R;

public class ShowNoticeDialog extends BaseDialogFragment {
    public static final int        DEFAULT_LEVEL;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.initDialog();
        // Inflated without a parent, so the root's own layout parameters are not applied; onStart
        // sizes the window instead.
        final LayoutShowNoticeBinding layoutShowNoticeBinding = (LayoutShowNoticeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_show_notice, (ViewGroup)null, false);
        layoutShowNoticeBinding.confirmButton.setOnClickListener(v -> {
            AnalyticsEvents.sendEvent("event_show_tip_close_click", EventLogger.createBaseParams());
            // The state-loss variant lets the dismissal go through even after the fragment state
            // has been saved.
            dismissAllowingStateLoss();
            // Set only from this button, so any other dismissal leaves the flag false.
            AppPreferences.getInstance().putBoolean("has_show_show_notice", true);
        });
        this.setCancelable(false);
        EventLogger.sendEvent("event_show_tip_show", EventLogger.createBaseParams());
        return layoutShowNoticeBinding.d;
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // -1 is MATCH_PARENT in both directions, so the dialog window fills the screen.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    static {
        DEFAULT_LEVEL = 0;
    }
}
