package app.chat.send;

import app.chat.message.MessageConverter;
import co.chatsdk.core.types.MessageSendProgress;

import io.reactivex.functions.Function;

public final class MessageMapper implements Function {
    /**
     * Input must be an MessageSendProgress, otherwise a ClassCastException is thrown. Only its attached
     * message is converted.
     */
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageConverter.convert(((MessageSendProgress) obj).message);
    }
}
