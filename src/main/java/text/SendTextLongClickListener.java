/*
 * Forwards a long press on a sent text to the listener's onClick, with the message and the pressed
 * view. Nothing is forwarded when the listener is null.
 */
package text;

import android.view.View;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;

public class SendTextLongClickListener implements View.OnLongClickListener {

    public final ChatTranslation message;
    public final SendTextItem item;

    public SendTextLongClickListener(SendTextItem item, ChatTranslation message) {
        this.item = item;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        if (item.listener != null) {
            item.listener.onClick(message, view);
        }

        // Returns false even after forwarding, so the long press is left unconsumed.
        return false;
    }

}
