/*
 * Click handler that only closes its dialog, ignoring the BadTokenException thrown when the
 * dialog's window is no longer attached.
 */
package com.lorvavan.chat.module.live;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.dismiss();
        } catch (WindowManager.BadTokenException ignore) {
        }
    }
}
