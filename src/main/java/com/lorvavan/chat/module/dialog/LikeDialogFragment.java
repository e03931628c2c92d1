/*
 * Full-screen, non-cancelable dialog fragment that asks for notification permission in the
 * 'I_like' context. Creating its view sets the like flag in the session's notify manager and logs
 * a show event. The confirm and cancel buttons are handled by the two Like listeners, and both end
 * in dismiss.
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
import app.binding.DialogLikePageBinding;
import app.session.SessionManager;

import app.call.ring.BaseDialogFragment;
import com.parau.videochat.R;

public class LikeDialogFragment extends BaseDialogFragment {

    public DialogLikePageBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView();

        // Inflated with no parent view; its size comes from the window layout set in onStart.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_like_page, null, false);

        // setup listener
        SessionManager.getInstance().notifyManager.likeShown = true;
        EventLogger.logNotificationAuthorityDialogShow("I_like");

        binding.confirmButton.setOnClickListener(new LikeDialogConfirmListener(this));
        binding.cancelButton.setOnClickListener(new LikeDialogCancelListener(this));
        // Back presses and outside taps cannot dismiss it, so only the two buttons close it.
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
            // This is done in onStart because the dialog window exists by then; MATCH_PARENT in
            // both directions fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
