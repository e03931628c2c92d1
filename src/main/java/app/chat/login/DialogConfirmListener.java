package app.chat.login;

import android.app.Dialog;
import android.view.View;

/**
 * A reminder's yes: the reminder closes and the confirmed action runs.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Runnable action;

    public DialogConfirmListener(Dialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
