/*
 * Long-press handler for a received picture. It passes the message and the pressed view to the
 * binder's listener.
 */
package chat.adapter;

import android.view.View;

import od.ChatMessage;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ReceiverPictureBinder binder;
    public final ChatMessage message;

    public ItemLongClickListener(ReceiverPictureBinder binder, ChatMessage message) {
        this.binder = binder;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        ReceiverPictureBinder chatMediaItem = this.binder;
        ChatMessage chatMessage = this.message;
        // Returns true, consuming the long press, only when a listener handled it. With no
        // listener, false lets the system continue its normal handling.
        if (chatMediaItem.listener != null) {
            chatMediaItem.listener.onMessageLongClick(chatMessage, view);
            return true;
        }
        return false;
    }
}
