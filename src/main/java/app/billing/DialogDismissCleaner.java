/*
 * Releases VipManager's pending work when a dialog is dismissed. It disposes the stored
 * subscription, dismisses the wrapped dialog if it is still showing, and then clears both
 * references.
 */
package app.billing;

import android.content.DialogInterface;

public final class DialogDismissCleaner implements DialogInterface.OnDismissListener {
    public final VipManager vipManager;

    public DialogDismissCleaner(VipManager vipManager) {
        this.vipManager = vipManager;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        VipManager manager = this.vipManager;
        // Each cleanup step has its own try block, so a failure while disposing the subscription
        // still lets the dialog step run.
        try {
            if (manager.disposable != null) {
                manager.disposable.dispose();
            }
        } catch (Exception e) {
        }
        try {
            if (!(manager.dialog == null || manager.dialog.dialog == null || !manager.dialog.dialog.isShowing())) {
                manager.dialog.dialog.dismiss();
            }
        } catch (Exception e2) {
        }
        // The fields are cleared last, so a second dismiss call finds only nulls and does nothing.
        if (manager.dialog != null) {
            manager.dialog.dialog = null;
        }
        manager.disposable = null;
        manager.dialog = null;
    }
}
