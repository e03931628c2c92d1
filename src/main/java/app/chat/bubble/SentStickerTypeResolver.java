package app.chat.bubble;

import app.video.chat.module.im.chat.model.video.CallEventType;
import app.video.chat.module.im.chat.model.video.message.StickerMessage;
import app.video.chat.ui.widget.recycler.multitype.TypeResolver;

/**
 * Only CallEventType.SentSticker uses SentEmojiHolder. Every other sticker type is shown with
 * ReceivedEmojiHolder.
 */
public class SentStickerTypeResolver implements TypeResolver {
    public SentStickerTypeResolver(ChatMessageAdapter chatMessageAdapter) {
    }

    @Override
    public Class resolveClass(Object object) {
        StickerMessage message = (StickerMessage) object;
        return message.type == CallEventType.SentSticker ? SentEmojiHolder.class : ReceivedEmojiHolder.class;
    }
}
