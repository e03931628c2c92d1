/*
 * Maps a MessageSendProgress to the model of its message; non-progress input fails the cast.
 */
package app.chat.message;

import io.reactivex.functions.Function;
import co.chatsdk.core.types.MessageSendProgress;

public final class SendMessageConverter implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageMapper.toModel(((MessageSendProgress) obj).message);
    }
}
