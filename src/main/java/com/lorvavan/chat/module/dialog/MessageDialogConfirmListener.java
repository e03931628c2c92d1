/*
 * Handles the confirm button of the send-message notification permission dialog: it opens
 * notification settings from the fragment's activity, tagged 'send_message', then dismisses the
 * fragment.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

import com.lorvavan.chat.module.notify.NotifyHelper;

public final class MessageDialogConfirmListener implements View.OnClickListener {

    public final RequestNotifyDialogFragment fragment;

    public MessageDialogConfirmListener(RequestNotifyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NotifyHelper.showNotificationSettings(fragment.getActivity(), "send_message");
        fragment.dismiss();
    }
}
