/*
 * Forwards a long press on a sent sticker to the listener's onClick, with the message and the
 * pressed view. Nothing is forwarded when the listener is null.
 */
package sticker;

import android.view.View;

import app.main.core.module.chat.history.binder.message.model.StickerMessage;

public class SendStickerLongClickListener implements View.OnLongClickListener {

    public final StickerMessage message;
    public final SendStickerItem item;

    public SendStickerLongClickListener(SendStickerItem item, StickerMessage message) {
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
