/*
 * Click listener that closes the given AlertDialog first and then runs the SettingCancelAction.
 * The action is held as a Runnable, so it only runs after the dialog has been dismissed.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.module.setting.SettingCancelAction;

public final class DialogDismissRunner implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable onConfirm;

    public DialogDismissRunner(AlertDialog dialog, SettingCancelAction onConfirm) {
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        onConfirm.run();
    }
}
