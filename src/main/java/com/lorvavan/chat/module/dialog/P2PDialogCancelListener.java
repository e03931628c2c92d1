/*
 * Handles the cancel button of the missed-call permission dialog: it logs the close with the
 * 'send_p2p' tag, then dismisses the fragment.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

import app.analytics.EventLogger;

// handle cancel button
public final class P2PDialogCancelListener implements View.OnClickListener {

    public final MissCallDialogFragment fragment;

    public P2PDialogCancelListener(MissCallDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventLogger.logNotificationAuthorityDialogClose("send_p2p");
        fragment.dismiss();
    }
}
