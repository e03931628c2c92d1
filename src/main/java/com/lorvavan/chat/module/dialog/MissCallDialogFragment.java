/*
 * Full-screen, non-cancelable dialog fragment that asks for notification permission after a missed
 * call, tagged 'send_p2p'. Building the view marks the missed-call prompt as shown and logs a show
 * event. It fills the text and avatar from the name and avatar URL held in the session's notify
 * manager, and the two P2P listeners close it.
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
import app.binding.DialogMissCallTipBinding;
import app.notify.ImageLoader;
import app.session.SessionManager;

import app.call.ring.BaseDialogFragment;
import com.parau.videochat.R;

public class MissCallDialogFragment extends BaseDialogFragment {

    public DialogMissCallTipBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_miss_call_tip, null, false);

        // setup listener
        SessionManager.getInstance().notifyManager.missCallShown = true;
        EventLogger.logNotificationAuthorityDialogShow("send_p2p");
        binding.confirmButton.setOnClickListener(new P2PDialogConfirmListener(this));
        binding.cancelButton.setOnClickListener(new P2PDialogCancelListener(this));
        // Name and avatar are read from shared session state when the view is created, so they
        // need to be stored in the notify manager before the fragment is shown.
        binding.contentText.setText(SessionManager.getInstance().notifyManager.name);
        ImageLoader.load(binding.avatarImage, SessionManager.getInstance().notifyManager.avatarUrl);
        // Not cancelable, so only confirm or cancel can close it.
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
            // Set in onStart, when the window exists, so the dialog fills the whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
