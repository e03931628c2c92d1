/*
 * Handles the cancel button of the 'I_like' notification permission dialog: it logs the close with
 * that tag and dismisses the fragment.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

import app.analytics.EventLogger;

public final class LikeDialogCancelListener implements View.OnClickListener {

    public final LikeDialogFragment fragment;

    public LikeDialogCancelListener(LikeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventLogger.logNotificationAuthorityDialogClose("I_like");
        fragment.dismiss();
    }
}
