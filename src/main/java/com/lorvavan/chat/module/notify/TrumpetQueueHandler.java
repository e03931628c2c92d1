/*
 * Handler that drives TrumpetQueueView's gift queue: each message shows the queue head, which the
 * view removes only after that gift finishes or fails.
 */
package com.lorvavan.chat.module.notify;

import android.os.Handler;
import android.os.Message;

import model.GiftMessage;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * 礼物跑道队列
 */
public final class TrumpetQueueHandler extends Handler {

    /**
     * Held weakly, so queued messages do not keep the view alive; once it is collected, messages
     * do nothing.
     */
    public final WeakReference<TrumpetQueueView> viewRef;
    public final LinkedList<GiftMessage> queue;

    public TrumpetQueueHandler(final TrumpetQueueView view) {
        viewRef = new WeakReference<>(view);
        queue = new LinkedList<>();
    }

    @Override
    public final void handleMessage(final Message msg) {
        TrumpetQueueView view = viewRef.get();
        if (view == null) return;

        // peek, not poll: the head stays queued while it is displayed, which is how enqueue knows
        // a gift is already playing.
        final GiftMessage message = queue.peek();
        if (message != null) {
            // exec next message
            view.setGift(message);
        }
    }
}
