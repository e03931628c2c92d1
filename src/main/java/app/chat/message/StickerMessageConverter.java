/*
 * Turns sticker send progress events into message models; sendSticker maps its stream through it.
 */
package app.chat.message;

import io.reactivex.functions.Function;
import co.chatsdk.core.types.MessageSendProgress;

public final class StickerMessageConverter implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageMapper.toModel(((MessageSendProgress) obj).message);
    }
}
