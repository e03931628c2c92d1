/*
 * Same dismiss-then-run click handling as DialogDismissRunner, but for a SettingConfirmAction. The
 * constructor's parameter type means SettingConfirmAction must implement Runnable to be stored in
 * onConfirm.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.module.setting.SettingConfirmAction;

public final class DialogDismissRunnerAlt implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable onConfirm;

    public DialogDismissRunnerAlt(AlertDialog dialog, SettingConfirmAction onConfirm) {
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        onConfirm.run();
    }
}
