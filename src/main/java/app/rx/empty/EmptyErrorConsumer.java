package app.rx.empty;

import i.b.f0.f_2;

/**
 * 空的异常观察者
 */
public class EmptyErrorConsumer implements f_2<Throwable> {

    /**
     * Errors handed here are dropped, with no log and no rethrow.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
