/*
 * Builds a multi-type chat list adapter for three item classes: ChatTranslation text, GiftMessage
 * and StickerMessage. Each class is registered with a two-element array of binders, one for sent
 * and one for received items, and the linker set on that registration chooses which of the two
 * binds a given item. The adapter starts on an empty list, so items have to be supplied
 * afterwards.
 */
package com.lorvavan.chat.module.live.adapter;

import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import multitype.ItemRegistration;
import multitype.MultiTypeAdapter;

import app.notify.ImageLoader;
import textlink.TextTypeLinker;
import giftlink.DefaultLinker;

import java.util.ArrayList;

import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;

import com.lorvavan.chat.module.live.view.ReceivedTextAdapter;
import com.lorvavan.chat.module.live.view.SentTextAdapter;

public final class MessageTypesAdapter extends MultiTypeAdapter {
    public MessageTypesAdapter() {
        super(new ArrayList());

        ItemRegistration textRegistration = register(ChatTranslation.class);
        // The sent binder is first and the received binder second, in the same order for all three
        // registrations.
        textRegistration.binders = new ItemBinder[]{new SentTextAdapter(), new ReceivedTextAdapter()};
        textRegistration.setLinker(new TextTypeLinker());

        ItemRegistration giftRegistration = register(GiftMessage.class);
        giftRegistration.binders = new ItemBinder[]{new SentGiftBinder(), new ReceivedGiftBinder()};
        giftRegistration.setLinker(new DefaultLinker());

        ItemRegistration emojiRegistration = register(StickerMessage.class);
        emojiRegistration.binders = new ItemBinder[]{new SentEmojiBinder(), new ReceivedEmojiBinder()};
        emojiRegistration.setLinker(new EmojiTypeLinker());
    }
}
