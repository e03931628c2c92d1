/*
 * Closes a WebPageDialog whenever BlockDialogManager reports onClosed, so the manager's closed
 * notification reaches that dialog.
 */
package app.ui.listeners;

import com.lorvavan.chat.module.dialog.BlockDialogManager;

public final class DialogDismissCallback implements BlockDialogManager.ManagerListener {

    public final WebPageDialog owner;

    public DialogDismissCallback(WebPageDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClosed() {
        this.owner.close();
    }

}
