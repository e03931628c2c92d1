/*
 * Handles the unblock button of one blocked-user row. A click builds a new UnblockDialog and
 * stores it in the activity's unblockDialog. It then wires cancel to dismiss the dialog and
 * confirm through ConfirmClickListener to an inner listener, shows the dialog, and logs a
 * dialog-show event with the current and target jids. On confirm, the inner listener sends
 * ApiHelper.unblockUser for this user's entity ID under the activity's lifecycle token, with an
 * UnblockCallback registered through trackCallback.
 */
package com.lorvavan.chat.module.setting;

import android.view.View;

import app.analytics.EventLogger;
import app.session.SessionManager;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.dialog.ConfirmClickListener;
import app.popup.ui.DismissClickListener;
import com.lorvavan.chat.module.dialog.UnblockDialog;

import app.blacklist.UnblockCallback;

import params.EventParams;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 *
 * 弹出解除屏蔽确认框，确认后发送解除屏蔽请求
 */
public final class UnblockClickListener implements View.OnClickListener {
    public final BlockedUserHolder holder;
    public final User user;

    public UnblockClickListener(BlockedUserHolder holder, User user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // A new dialog on every click replaces the one stored before.
        holder.factory.activity.unblockDialog = new UnblockDialog(holder.factory.activity);
        UnblockDialog unblockDialog = holder.factory.activity.unblockDialog;

        final View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlackListActivity activity = UnblockClickListener.this.holder.factory.activity;
                String entityID = UnblockClickListener.this.user.getEntityID();
                LifecycleTransformer token = activity.getLifecycleToken();
                UnblockCallback callback = new UnblockCallback(activity, entityID);
                activity.trackCallback(callback);
                ApiHelper.unblockUser(token, entityID, callback);
            }
        };

        unblockDialog.binding.cancelButton.setOnClickListener(new DismissClickListener(unblockDialog));
        unblockDialog.binding.confirmButton.setOnClickListener(new ConfirmClickListener(confirmListener));

        holder.factory.activity.unblockDialog.show();

        // The event is sent when the dialog shows, whether or not the user confirms.
        String targetJid = user.getEntityID();

        EventParams params = EventLogger.createBaseParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", targetJid);
        EventLogger.sendEvent("event_block_list_unblock_dialog_show", params);
    }
}
