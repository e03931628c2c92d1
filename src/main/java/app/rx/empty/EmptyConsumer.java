/*
 * An RxJava Consumer that ignores every value passed to it.
 */
package app.rx.empty;

import io.reactivex.functions.Consumer;

/**
 * 空的Consumer
 */
public class EmptyConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {

    }
}
