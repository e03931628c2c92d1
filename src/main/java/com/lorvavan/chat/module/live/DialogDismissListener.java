/*
 * Click listener that dismisses an AlertDialog; a BadTokenException from a dialog whose window is
 * no longer valid is ignored.
 */
package com.lorvavan.chat.module.live;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable onDismissed;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
        this.onDismissed = null;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.dismiss();
        } catch (WindowManager.BadTokenException e) { }

        // The only constructor sets onDismissed to null, so a click only dismisses the dialog.
        if (onDismissed != null) {
            onDismissed.run();
        }
    }
}
