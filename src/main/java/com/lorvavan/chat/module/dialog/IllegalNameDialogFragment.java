/*
 * Shows a fixed-width, non-cancelable dialog when a profile field edit is rejected, with analytics
 * keyed by a request code read from the arguments. The same code selects the show, cancel and edit
 * event names: 2 for name, 3 for about-me, 4 for greetings and 5 for talent, while any other value
 * logs nothing. Cancel dismisses the dialog and also finishes the hosting activity. Edit only
 * dismisses, so the user stays on the current screen.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.analytics.EventLogger;
import app.binding.FragmentIllegalNameBinding;

import com.lorvavan.chat.App;
import app.call.ring.BaseDialogFragment;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

public class IllegalNameDialogFragment extends BaseDialogFragment {

    /**
     * Defaults to 0 when there are no arguments or no key, which matches no case and so turns off
     * all logging for this dialog.
     */
    public int requestCode;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            this.requestCode = getArguments().getInt("requestCode", 0);
        }

        switch (requestCode) {
            case 2: EventLogger.logEvent("event_rechange_name_failed_show"); break;
            case 3: EventLogger.logEvent("event_rechange_aboutme_failed_show"); break;
            case 4: EventLogger.logEvent("event_rechange_greetings_failed_show"); break;
            case 5: EventLogger.logEvent("event_rechange_talent_failed_show"); break;
        }

        FragmentIllegalNameBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_illegal_name, container, false);

        // cancel and close page
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data report
                switch (requestCode) {
                    case 2: EventLogger.logEvent("event_rechange_name_failed_cancel_click"); break;
                    case 3: EventLogger.logEvent("event_rechange_aboutme_failed_cancel_click"); break;
                    case 4: EventLogger.logEvent("event_rechange_greetings_failed_cancel_click"); break;
                    case 5: EventLogger.logEvent("event_rechange_talent_failed_cancel_click"); break;
                    default: break;
                }

                // The dialog is dismissed before the activity finishes. getActivity can return
                // null once the fragment is detached, so the finish call is guarded.
                IllegalNameDialogFragment.this.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // go to modify
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data report
                switch (requestCode) {
                    case 2: EventLogger.logEvent("event_rechange_name_failed_edit_click"); break;
                    case 3: EventLogger.logEvent("event_rechange_aboutme_failed_edit_click"); break;
                    case 4: EventLogger.logEvent("event_rechange_greetings_failed_edit_click"); break;
                    case 5: EventLogger.logEvent("event_rechange_talent_failed_edit_click"); break;
                    default: break;
                }
                // The activity is not finished here, so the user goes back to the screen that
                // raised the error.
                IllegalNameDialogFragment.this.dismiss();
            }
        });

        initView();
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // This is set in onStart, once the dialog exists, so neither the back key nor outside
            // taps can close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The width is the screen width minus a 30dp margin on each side. For example, if a
            // 1080px screen gives dpToPx(30) = 90, the width is 1080 - 90 * 2 = 900px.
            int x = UIHelper.getScreenWidth(App.instance) - DimenUtils.dpToPx(30) * 2;
            dialog.getWindow().setLayout(x, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
