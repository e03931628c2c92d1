package app.chat.login;

import android.app.Dialog;
import android.view.View;

/**
 * A reminder's no: the reminder closes and the cancel action runs.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Runnable cancelAction;

    public DialogCancelListener(Dialog dialog, Runnable cancelAction) {
        this.dialog = dialog;
        this.cancelAction = cancelAction;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        cancelAction.run();
    }
}
