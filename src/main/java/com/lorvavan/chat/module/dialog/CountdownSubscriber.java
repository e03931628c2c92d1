/*
 * Turns interval ticks into remaining seconds for BlockDialog.updateCountdown. Tick n shows
 * totalSeconds − n − 1, so a total of 3 shows 2, then 1, then 0, which hides the text.
 */
package com.lorvavan.chat.module.dialog;

public final class CountdownSubscriber extends io.reactivex.observers.DisposableObserver {
    public final BlockDialog dialog;
    public final long totalSeconds;

    public CountdownSubscriber(BlockDialog dialog, long totalSeconds) {
        this.dialog = dialog;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void onNext(Object o) {
        Long aLong = (Long) o;
        long second = totalSeconds - aLong - 1;
        dialog.updateCountdown(second);
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Disposing on completion lets BlockDialogManager.dismiss see isDisposed() and skip a second
     * dispose.
     */
    @Override
    public void onComplete() {
        this.dispose();
    }
}
