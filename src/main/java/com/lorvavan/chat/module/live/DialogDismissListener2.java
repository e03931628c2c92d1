/*
 * Click listener that dismisses the AlertDialog passed to its constructor, so a view inside that
 * dialog can close it.
 */
package com.lorvavan.chat.module.live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
