/*
 * Full-screen, non-cancelable dialog fragment for the send-message permission prompt. Creating the
 * view sets the message flag in the session's notify manager and logs a show event tagged
 * 'send_message'. The Message listeners handle confirm and cancel, and both end in dismiss.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.analytics.EventLogger;
import app.binding.DialogRequestNotifyBinding;
import app.session.SessionManager;

import app.call.ring.BaseDialogFragment;
import com.parau.videochat.R;

/** This dialog is to ask user for notification authority (send message) */
public class RequestNotifyDialogFragment extends BaseDialogFragment {

    public DialogRequestNotifyBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_request_notify, null, false);

        // setup listener
        SessionManager.getInstance().notifyManager.messageShown = true; // mark dialog has shown
        EventLogger.logNotificationAuthorityDialogShow("send_message");
        binding.confirmButton.setOnClickListener(new MessageDialogConfirmListener(this));
        binding.cancelButton.setOnClickListener(new MessageDialogCancelListener(this));
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        this.setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // make the dialog looks full screen
        if (dialog != null && dialog.getWindow() != null) {
            // Set in onStart, once the window exists, with MATCH_PARENT for both width and height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
