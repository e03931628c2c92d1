package app.chat.bubble;

import app.video.chat.module.im.chat.model.video.CallEventType;
import app.video.chat.module.im.chat.model.video.message.GiftMessage;
import app.video.chat.ui.widget.recycler.multitype.TypeResolver;

/**
 * Only CallEventType.SentGift uses SentGiftHolder. Any other type, including unexpected ones,
 * falls back to ReceivedGiftHolder.
 */
public class SentGiftTypeResolver implements TypeResolver {
    public SentGiftTypeResolver(ChatMessageAdapter chatMessageAdapter) {
    }

    @Override
    public Class resolveClass(Object object) {
        GiftMessage message = (GiftMessage) object;
        return message.type == CallEventType.SentGift ? SentGiftHolder.class : ReceivedGiftHolder.class;
    }
}
