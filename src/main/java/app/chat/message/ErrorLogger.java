package app.chat.message;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import util.Logger;
import sdk.UploadedImage;

/**
 * Serves three roles: a no-op completion action, a warning log for errors, and
 * UploadedImage-to-model mapping.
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
        return MessageMapper.toModel(((UploadedImage) t).message);
    }
}
