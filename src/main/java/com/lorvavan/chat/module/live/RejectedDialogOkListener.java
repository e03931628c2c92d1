/*
 * OK-button listener for the VIP chat rejected dialog. It logs
 * event_vip_chat_rejected_dialog_click_ok with the target JID and the source, then dismisses the
 * dialog.
 */
package com.lorvavan.chat.module.live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.analytics.EventLogger;

public final class RejectedDialogOkListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final String source;
    public final String targetJid;

    public RejectedDialogOkListener(String targetJid, String source,
                                    AlertDialog dialog) {
        this.targetJid = targetJid;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logEventWithSourceAndTarget("event_vip_chat_rejected_dialog_click_ok", targetJid, source);
        dialog.dismiss();
    }
}
