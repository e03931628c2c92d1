package app.match.card;

import util.Logger;

import io.reactivex.functions.Consumer;

/**
 * Error handler for the thread lookup and mapping stage of the greeting chain. It logs any
 * non-null throwable with a fixed message and ignores the picker.
 */
public class GreetRequestErrorConsumer implements Consumer<Throwable> {

    public GreetRequestErrorConsumer(GreetPicker greetPicker) {
    }

    @Override
    public void accept(Throwable th) throws Exception {
        if (th != null) {
            Logger.logError(th, "数据库记录消息失败");
        }
    }
}
