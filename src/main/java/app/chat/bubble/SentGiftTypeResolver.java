/*
 * Routes a gift message to SentGiftHolder when its type is SentGift and to ReceivedGiftHolder for
 * any other type, including null.
 */
package app.chat.bubble;

import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.GiftMessage;
import app.video.chat.ui.widget.recycler.multitype.TypeResolver;

public class SentGiftTypeResolver implements TypeResolver {
    public SentGiftTypeResolver(ChatMessageAdapter chatMessageAdapter) {
    }

    @Override
    public Class resolveClass(Object object) {
        GiftMessage message = (GiftMessage) object;
        return message.type == MessageType.SentGift ? SentGiftHolder.class : ReceivedGiftHolder.class;
    }
}
