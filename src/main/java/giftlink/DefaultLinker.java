package giftlink;

import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;
import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;

import com.lorvavan.chat.module.live.adapter.ReceivedGiftBinder;
import com.lorvavan.chat.module.live.adapter.SentGiftBinder;

/** The call's message list draws a gift the user sent on the right, a received one on the left. */
public final class DefaultLinker implements TypeSelector<GiftMessage> {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class<? extends ItemBinder<GiftMessage, ?>> select(GiftMessage item) {
        return item.type == MessageType.SentGift ? (Class) SentGiftBinder.class : (Class) ReceivedGiftBinder.class;
    }
}
