/*
 * Click handler that logs an event and opens ChatPermissionUtil's purchase flow with a fixed
 * source key, the caller's source and false. It then dismisses the stored dialog, so the dialog
 * closes after the purchase flow is started.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.analytics.EventLogger;

import permission.ChatPermissionUtil;

public final class PaidMessageClickListener implements View.OnClickListener {
    public final Context context;
    public final String source;
    public final Dialog dialog;

    public PaidMessageClickListener(Context context, String source, AlertDialog dialog) {
        this.context = context;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logEvent("event_chatroom_sendmsg_coins_lack_click_paid");

        ChatPermissionUtil.openPurchase(context, "source_no_paid_user_not_enough_message",
                source, false);
        dialog.dismiss();
    }
}
