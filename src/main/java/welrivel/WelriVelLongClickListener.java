package welrivel;

import android.view.View;

import app.main.core.module.chat.history.binder.message.model.ProfileMessage;

/**
 * Forwards a long press on a received ProfileMessage row to the listener's onClick, with the
 * message and the pressed view. Nothing is forwarded when the listener is null.
 */
public class WelriVelLongClickListener implements View.OnLongClickListener {

    public final ReceiverWelriVelItem item;
    public final ProfileMessage message;

    public WelriVelLongClickListener(ReceiverWelriVelItem item, ProfileMessage message) {
        this.item = item;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        if (item.listener != null) {
            item.listener.onClick(message, view);
        }

        // Returns false in every case, so the long press is left unconsumed.
        return false;
    }

}
