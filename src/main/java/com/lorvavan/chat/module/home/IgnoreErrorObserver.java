/*
 * Swallows everything. Errors passed to it as a Consumer and every CompletableObserver signal are
 * dropped, so reportCallStatus runs fire-and-forget.
 */
package com.lorvavan.chat.module.home;

public final class IgnoreErrorObserver implements io.reactivex.functions.Consumer, io.reactivex.CompletableObserver {
    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
