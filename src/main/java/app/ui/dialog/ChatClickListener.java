/*
 * Click handler that opens a chat with the given user, using the XMPP service name and the
 * dialog's context, and then closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.lorvavan.chat.module.chat.MessageChatActivity;

import co.chatsdk.xmpp.XMPPManager;

/**
 * 打开聊天并关闭dialog
 */
public class ChatClickListener implements View.OnClickListener {

    public final StarInfoDialog dialog;
    public final String userId;

    public ChatClickListener(StarInfoDialog dialog,String userId) {
        this.dialog = dialog;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        MessageChatActivity.startChat(dialog.context, XMPPManager.shared().getServiceName(),userId);
        dialog.dismissDialog();
    }
}
