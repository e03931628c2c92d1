package com.lorvavan.chat.module.live.adapter;

import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import app.main.core.ui.dialog.recycler.multitype.TypeSelector;
import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;

/** The call's message list draws an emoji the user sent on the right, a received one on the left. */
public final class EmojiTypeLinker implements TypeSelector<StickerMessage> {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class<? extends ItemBinder<StickerMessage, ?>> select(StickerMessage item) {
        return item.type == MessageType.SentSticker ? (Class) SentEmojiBinder.class : (Class) ReceivedEmojiBinder.class;
    }
}
