/*
 * Click listener that first dismisses the held AlertDialog and then runs the held Runnable, in
 * that order, on every click.
 */
package app.popup.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Runnable action;

    public DismissDialogClickListener(AlertDialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
