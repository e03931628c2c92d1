/*
 * A Runnable that calls onCallViewReady on the BaseCallFragment it was built with when it runs.
 */
package com.lorvavan.chat.module.live.fragment;

public final class RefreshRunnable implements Runnable {
    public final BaseCallFragment fragment;

    public RefreshRunnable(BaseCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.onCallViewReady();
    }
}
