/*
 * Handles the VIP button in the not-enough-coins dialog: it logs the click, opens the VIP
 * subscription screen with a fixed entry label plus the caller's source, then closes the dialog.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.analytics.EventLogger;

import com.lorvavan.chat.module.billing.ui.vip.NewVipSubActivity;

public final class CoinsLackVipClickListener implements View.OnClickListener {

    public final String source; // where the not-enough coins dialog is from
    public final Dialog dialog;

    /**
     * The dialog is kept as a plain Dialog because only dismiss is needed on click.
     */
    public CoinsLackVipClickListener(AlertDialog dialog, String source) {
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EventLogger.logEvent("event_chatroom_sendmsg_coins_lack_click_vip");
        NewVipSubActivity.start(view.getContext(), "free_message_dialog", source);
        dialog.dismiss();
    }
}
