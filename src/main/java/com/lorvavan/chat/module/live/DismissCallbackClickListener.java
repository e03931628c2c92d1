/*
 * Click handler that closes its dialog and then runs an optional callback, so the callback always
 * runs after the dismiss attempt.
 */
package com.lorvavan.chat.module.live;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;


public final class DismissCallbackClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Runnable onDismiss;

    public DismissCallbackClickListener(AlertDialog dialog, Runnable onDismiss) {
        this.dialog = dialog;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onClick(View v) {
        // A stale window token makes dismiss throw; the exception is dropped so the callback still
        // runs.
        try {
            dialog.dismiss();
        } catch (WindowManager.BadTokenException ignore) {
        }
        // A null callback turns the click into a plain dismiss.
        Runnable onDismiss = this.onDismiss;
        if (onDismiss != null) {
            onDismiss.run();
        }
    }
}
