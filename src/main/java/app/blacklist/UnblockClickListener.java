/*
 * Opens the unblock confirmation dialog for one blocked user's row and logs that it was shown. The
 * dialog is stored on the activity before its buttons are wired, so the unblock callback can later
 * dismiss that same instance. Confirming calls the activity's unblockUser with the row user's
 * entity id.
 */
package app.blacklist;

import android.view.View;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.module.setting.BlackListActivity.BlockedUserDelegate.BlockedUserViewHolder;

import app.analytics.EventLogger;
import app.session.SessionManager;
import app.popup.ui.RetryClickListener;
import app.popup.ui.UnblockConfirmListener;
import app.popup.ui.UnblockDialog;

import java.util.Map;

public class UnblockClickListener implements View.OnClickListener {
    public final User user;
    public final BlockedUserViewHolder parent;

    public UnblockClickListener(BlockedUserViewHolder parent, User user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // Each click replaces the activity's stored dialog with a new one, so only the latest
        // dialog can be reached from the activity.
        parent.delegate.activity.unblockDialog = new UnblockDialog(parent.delegate.activity);
        UnblockDialog dialog = parent.delegate.activity.unblockDialog;
        View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parent.delegate.activity.unblockUser(user.getEntityID());
            }
        };
        dialog.binding.retryButton.setOnClickListener(new RetryClickListener(dialog));
        dialog.binding.confirmButton.setOnClickListener(new UnblockConfirmListener(dialog, confirmListener));
        parent.delegate.activity.unblockDialog.show();

        String jid = user.getEntityID();
        Map<String, Object> params = EventLogger.newParams();
        // The event carries both the signed-in user's id and the id of the user being unblocked.
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", jid);
        EventLogger.sendEvent("event_block_list_unblock_dialog_show", params);
    }
}
