package com.lorvavan.chat.module.home;

/**
 * Drops every value, error and completion signal, so a stream observed with it runs only for its
 * side effects.
 */
public final class IgnoreErrorObserver implements si.f_2, oi.e_2 {
    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
    }

    @Override
    public void onSubscribe(qi.b_2 d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
