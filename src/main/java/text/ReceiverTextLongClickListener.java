package text;

import android.view.View;

import app.main.core.module.chat.history.binder.message.model.ChatTranslation;

/**
 * Forwards a long press on a received text to the listener's onClick (the row menu).
 */
public class ReceiverTextLongClickListener implements View.OnLongClickListener {

    public final ChatTranslation message;
    public final ReceiverTextItem item;

    public ReceiverTextLongClickListener(ReceiverTextItem item, ChatTranslation message) {
        this.item = item;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        if (item.listener != null) {
            item.listener.onClick(message, view);
        }

        // Returning true consumes the long press when the menu opens, so lifting the finger does
        // not also run TextUserDetailClickListener on the same layout.
        return item.listener != null;
    }

}
