/*
 * Confirm-button handler that closes its dialog and then runs HomeActivity's static confirm
 * action.
 */
package com.lorvavan.chat.module.home;

import android.view.View;

import confirm.ConfirmDialogFragment;

public final class DismissClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final ConfirmDialogFragment dialog;

    public DismissClickListener(HomeActivity activity, ConfirmDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing with state loss allowed lets the click close the dialog even after the
        // activity has saved its state, where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
        int flag = HomeActivity.sFlag;
        HomeActivity.onConfirmClicked();
    }
}
