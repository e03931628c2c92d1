/*
 * Counts down the grid's shared countdown each time a saved slot arrives, and the call that brings
 * it to zero emits the whole 3×4 result grid through the target's emitter.
 */
package app.notice;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class CompletionConsumer implements Consumer<Object> {
    public final ShowImageTarget target;

    public CompletionConsumer(ShowImageTarget target) {
        this.target = target;
    }

    @Override
    public void accept(Object bitmap) throws Exception {
        if (--target.countdown[0] == 0) {
            ((io.reactivex.ObservableEmitter) target.emitter).onNext(target.results);
        }
    }

}
