/*
 * Click handler that closes its dialog and then runs a HangUpTask given at construction, kept as a
 * plain Runnable.
 */
package com.lorvavan.chat.module.live;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.module.live.fragment.HangUpTask;

public final class DismissRunnableClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    /**
     * Held as Runnable, so only run() is used; the constructor takes a HangUpTask, which is stored
     * here as that Runnable.
     */
    public final Runnable onDismiss;

    public DismissRunnableClickListener(AlertDialog dialog, HangUpTask onDismiss) {
        this.dialog = dialog;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.dismiss();
        } catch (WindowManager.BadTokenException ignore) {
        }
        // If the task is null the click only dismisses; dismissal failures from a dead window are
        // swallowed before this point.
        Runnable onDismiss = this.onDismiss;
        if (onDismiss != null) {
            onDismiss.run();
        }
    }
}
