/*
 * Takes a failure from an RxJava stream as a Throwable and does nothing further with it.
 */
package app.notify;

import io.reactivex.functions.Consumer;

public class TrumpetFailConsumer implements Consumer{
    public TrumpetFailConsumer(NotifyManager presenter) {
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable e = (Throwable) o;
    }
}
