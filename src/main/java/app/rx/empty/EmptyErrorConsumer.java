/*
 * An RxJava error consumer that discards every Throwable passed to it without logging.
 */
package app.rx.empty;

import io.reactivex.functions.Consumer;

/**
 * 空的异常观察者
 */
public class EmptyErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
