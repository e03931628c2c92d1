/*
 * Click listener that dismisses an AlertDialog and then runs the given runnable, if there is one.
 */
package com.lorvavan.chat.module.live;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.module.live.fragment.InsufficientRechargeRunnable;

public final class DialogDismissCallbackListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable onDismissed;

    public DialogDismissCallbackListener(AlertDialog dialog, InsufficientRechargeRunnable onDismissed) {
        this.dialog = dialog;
        this.onDismissed = onDismissed;
    }

    @Override
    public void onClick(View v) {
        // A BadTokenException, thrown when the dialog's window is no longer valid, is ignored so
        // that the runnable below still runs.
        try {
            dialog.dismiss();
        } catch (WindowManager.BadTokenException e) { }

        if (onDismissed != null) {
            onDismissed.run();
        }
    }
}
