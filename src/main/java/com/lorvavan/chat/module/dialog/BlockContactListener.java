/*
 * Click handler for the block dialog's contact button that only logs an analytics entry under the
 * current jid and sends an account event built from createAccountParams.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

import app.analytics.EventLogger;
import app.analytics.EventLogger;
import app.session.SessionManager;

public final class BlockContactListener implements View.OnClickListener {

    public BlockContactListener() {
    }

    @Override
    public void onClick(View v) {
        EventLogger.log(SessionManager.getCurrentJid(), "block_dialog", "block");
        EventLogger.sendEvent("event_user_account_be_frozen_click_contact_lorvavan",
                EventLogger.createAccountParams());
    }
}
