/*
 * Picks the sent or received binder for gift rows, matching the pair MessageAdapter links for
 * GiftMessage.
 */
package app.chat.history.binder;

import app.main.core.module.chat.history.binder.gift.GiftReceivedBinder;
import app.main.core.module.chat.history.binder.gift.GiftSentBinder;
import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;

public class GiftTypeSelector implements TypeSelector<GiftMessage> {

    public GiftTypeSelector(MessageAdapter adapter) {

    }

    @Override
    public Class<? extends ItemBinder<GiftMessage, ?>> select(GiftMessage item) {
        // Only SentGift maps to GiftSentBinder; every other type value gets GiftReceivedBinder.
        return item.type == MessageType.SentGift ?
                GiftSentBinder.class :
                GiftReceivedBinder.class;
    }
}
