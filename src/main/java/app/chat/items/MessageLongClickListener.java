/*
 * Long-press handler for a match message that forwards the message and the pressed view to the
 * owning delegate's listener.
 */
package app.chat.items;

import android.view.View;

import app.chat.model.ChatMessage;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MatchTextReceiverDelegate owner;
    public final ChatMessage              message;

    public MessageLongClickListener(MatchTextReceiverDelegate owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The listener is read at press time, so one set after binding is still used; a handled
        // press returns true to consume it.
        if (owner.listener != null) {
            owner.listener.onMessageLongClick(message, v);
            return true;
        }
        // False leaves the long press unconsumed when no listener handles it.
        return false;
    }
}
