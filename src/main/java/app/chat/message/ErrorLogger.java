package app.chat.message;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import util.Logger;
import co.chatsdk.core.types.MessageSendProgress;

/**
 * Serves three roles: a no-op completion action, a warning log for errors, and
 * MessageSendProgress-to-model mapping.
 */
public final class ErrorLogger implements Action, Consumer, Function {
    @Override
    public void run() throws Exception {
    }

    @Override
    public void accept(Object obj) throws Exception {
        Logger.w((Throwable) obj);
    }

    @Override
    public Object apply(Object t) throws Exception {
        return MessageMapper.toModel(((MessageSendProgress) t).message);
    }
}
