/*
 * Handles the cancel button of the send-message notification permission dialog: it logs the close
 * with the 'send_message' tag, then dismisses the fragment.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

import app.analytics.EventLogger;

// handle cancel button
public final class MessageDialogCancelListener implements View.OnClickListener {

    public final RequestNotifyDialogFragment fragment;

    public MessageDialogCancelListener(RequestNotifyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventLogger.logNotificationAuthorityDialogClose("send_message");
        fragment.dismiss();
    }
}
