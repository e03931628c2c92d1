/*
 * Picks the sent or received binder for sticker rows, matching the pair MessageAdapter links for
 * StickerMessage.
 */
package app.chat.history.binder;

import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import sticker.ReceiverStickerItem;
import sticker.SendStickerItem;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

public class StickerTypeSelector implements TypeSelector<StickerMessage> {

    public StickerTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<StickerMessage, ?>> select(StickerMessage item) {
        // Only SentSticker gets SendStickerItem; all other type values get ReceiverStickerItem.
        return item.type == MessageType.SentSticker ?
                SendStickerItem.class :
                ReceiverStickerItem.class;
    }
}
