/*
 * Used by sendTextToThread to turn each send progress event into the model of its message.
 */
package app.chat.message;

import io.reactivex.functions.Function;
import co.chatsdk.core.types.MessageSendProgress;

public final class TextThreadMessageConverter implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageMapper.toModel(((MessageSendProgress) obj).message);
    }
}
