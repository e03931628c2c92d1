/*
 * Builds a multi-type chat adapter, starting from an empty list, for three message models: text,
 * gift and sticker. Each model is registered and given a TypeBinder that holds a sent and a
 * received item binder. Each TypeBinder also gets a type resolver that picks between the two
 * binders by the message's type field.
 */
package app.chat.bubble;

import app.video.chat.module.call.holder.ReceivedTextHolder;
import app.video.chat.module.call.holder.SentTextHolder;
import app.main.core.module.chat.history.binder.message.model.ChatTranslation;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.video.chat.ui.widget.recycler.multitype.ItemBinder;
import app.video.chat.ui.widget.recycler.multitype.MultiTypeAdapter;
import app.video.chat.ui.widget.recycler.multitype.TypeBinder;

import java.util.ArrayList;

public class ChatMessageAdapter extends MultiTypeAdapter {
    public ChatMessageAdapter() {
        super(new ArrayList<>());

        register(ChatTranslation.class);
        TypeBinder<ChatTranslation> chatMessageBinder = new TypeBinder<>(this, ChatTranslation.class);
        // The binders are listed sent first, then received, for each model; they are the two
        // classes that the model's resolver can return.
        chatMessageBinder.binders = new ItemBinder[]{new SentTextHolder(),
                new ReceivedTextHolder()};
        chatMessageBinder.setTypeResolver(new SentTextTypeResolver(this));

        register(GiftMessage.class);
        TypeBinder<GiftMessage> giftMessageBinder = new TypeBinder<>(this, GiftMessage.class);
        giftMessageBinder.binders = new ItemBinder[]{new SentGiftHolder(),
                new ReceivedGiftHolder()};
        giftMessageBinder.setTypeResolver(new SentGiftTypeResolver(this));

        register(StickerMessage.class);
        TypeBinder<StickerMessage> stickerMessageBinder = new TypeBinder<>(this, StickerMessage.class);
        stickerMessageBinder.binders = new ItemBinder[]{new SentEmojiHolder(),
                new ReceivedEmojiHolder()};
        stickerMessageBinder.setTypeResolver(new SentStickerTypeResolver(this));
    }
}
