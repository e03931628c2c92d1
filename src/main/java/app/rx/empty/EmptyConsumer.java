package app.rx.empty;

import i.b.f0.f_2;

/**
 * 空的Consumer
 */
public class EmptyConsumer<T> implements f_2<T> {
    /**
     * Every value is ignored; nothing is kept or forwarded.
     */
    @Override
    public void accept(T t) throws Exception {

    }
}
