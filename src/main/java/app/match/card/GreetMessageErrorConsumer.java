package app.match.card;

import util.Logger;

import io.reactivex.functions.Consumer;

/**
 * Error handler for the greeting send Observable. It logs the throwable with a fixed message and
 * ignores its GreetSubscribeConsumer argument.
 */
public class GreetMessageErrorConsumer implements Consumer<Throwable> {

    public GreetMessageErrorConsumer(GreetSubscribeConsumer greetSubscribeConsumer) {
    }

    @Override
    public void accept(Throwable th) throws Exception {
        Logger.logError(th, "数据库记录消息失败");
    }
}
