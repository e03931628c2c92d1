/*
 * Deferred call to NearbyLayout.showRightItem for the captured layout and placement, with 0 as its
 * last argument.
 */
package com.lorvavan.chat.module.nearby.widget;

public final class NearbyLayoutResetRunnable implements Runnable {
    public final NearbyLayout layout;

    public final NearbyLayout.Placement step;

    public NearbyLayoutResetRunnable(NearbyLayout layout, NearbyLayout.Placement step) {
        this.layout = layout;
        this.step = step;
    }

    @Override
    public final void run() {
        NearbyLayout.showRightItem(this.layout, this.step, 0);
    }
}
