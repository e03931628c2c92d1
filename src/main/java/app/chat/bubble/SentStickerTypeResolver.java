/*
 * Routes a sticker message to SentEmojiHolder when its type is SentSticker and to
 * ReceivedEmojiHolder for any other type, including null.
 */
package app.chat.bubble;

import app.message.MessageType;
import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.video.chat.ui.widget.recycler.multitype.TypeResolver;

public class SentStickerTypeResolver implements TypeResolver {
    public SentStickerTypeResolver(ChatMessageAdapter chatMessageAdapter) {
    }

    @Override
    public Class resolveClass(Object object) {
        StickerMessage message = (StickerMessage) object;
        return message.type == MessageType.SentSticker ? SentEmojiHolder.class : ReceivedEmojiHolder.class;
    }
}
