/*
 * Used by sendImage to turn each image send progress event into the model of its message.
 */
package app.chat.message;

import io.reactivex.functions.Function;
import co.chatsdk.core.types.MessageSendProgress;

public final class ThreadMessageConverter implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageMapper.toModel(((MessageSendProgress) obj).message);
    }
}
