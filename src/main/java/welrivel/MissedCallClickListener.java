/*
 * Sends a tap on a missed-call row to the listener's onLongClick rather than onClick, with the
 * message and the tapped view. MissedCallLongClickListener sends long presses to onClick instead,
 * matching the swap in BaseChatItem.listenToRow.
 */
package welrivel;

import android.view.View;

import app.main.core.module.chat.history.binder.message.model.ShareMessage;

public class MissedCallClickListener implements View.OnClickListener {

    public final ReceiverMissedCallItem item;
    public final ShareMessage message;

    public MissedCallClickListener(ReceiverMissedCallItem item, ShareMessage message) {
        this.item = item;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (item.listener != null) {
            item.listener.onLongClick(message, view);
        }
    }

}
