package welrivel;

import android.view.View;

import app.main.core.module.chat.history.binder.message.model.ShareMessage;

/**
 * Forwards a long press to the listener's onClick (the row menu).
 */
public class MissedCallLongClickListener implements View.OnLongClickListener {

    public final ReceiverMissedCallItem item;
    public final ShareMessage message;

    public MissedCallLongClickListener(ReceiverMissedCallItem item, ShareMessage message) {
        this.item = item;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        if (item.listener != null) {
            item.listener.onClick(message, view);
        }

        // Returning true consumes the long press, so lifting the finger does not also fire
        // MissedCallClickListener on the same layout.
        return true;
    }

}
