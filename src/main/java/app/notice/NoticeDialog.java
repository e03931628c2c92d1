/*
 * Full-screen notice dialog that the user can leave only through its close button. Showing it logs
 * a show event. Closing it logs a close event, dismisses with state loss allowed and sets the
 * has_show_show_notice preference to true.
 */
package app.notice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.parau.videochat.R;

import androidx.databinding.DataBindingUtil;

import prefs.AppPreferences;
import app.databinding2.NoticeBinding;
import app.analytics.EventLogger;
import app.call.ring.BaseDialogFragment;

public class NoticeDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyWindowStyle();

        NoticeBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_show_notice, null, false);
        binding.closeButton.setOnClickListener(v -> {
            EventLogger.sendEvent("event_show_tip_close_click", EventLogger.newParams());
            dismissAllowingStateLoss();
            // The flag is written only on the close tap, so a dialog dismissed any other way
            // leaves it unset.
            AppPreferences.getInstance().putBoolean("has_show_show_notice", true);
        });

        setCancelable(false);

        EventLogger.sendEvent("event_show_tip_show", EventLogger.newParams());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // setLayout runs in onStart, once the dialog window exists, and stretches the window to
        // fill its parent in both directions.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
