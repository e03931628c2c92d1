/*
 * Moves the owner's inner view back to its start x position and then starts the outer animation,
 * so that animation always begins from the reset position.
 */
package com.lorvavan.chat.module.notify;

/**
 *
 * 重置内层位置并启动外层动画
 */
public final class TrumpetStartRunnable implements Runnable {
    public final TrumpetQueueCallback host;

    public TrumpetStartRunnable(TrumpetQueueCallback owner) {
        this.host = owner;
    }

    @Override
    public final void run() {
        host.owner.binding.innerView.setX(host.owner.getInnerStart());
        host.owner.startOuterAnim();
    }
}
