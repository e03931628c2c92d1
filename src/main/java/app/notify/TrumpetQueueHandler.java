/*
 * On any message, shows the item at the head of the queue on the view. The view is held weakly, so
 * once it is collected, messages are ignored.
 */
package app.notify;

import android.os.Handler;
import android.os.Message;

import com.lorvavan.chat.module.notify.TrumpetQueueView;

import e.a.a.k.q_2;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

public class TrumpetQueueHandler extends Handler {
    public WeakReference<TrumpetQueueView> viewRef;
    public Queue<q_2> queue;

    public TrumpetQueueHandler(TrumpetQueueView view) {
        this.viewRef = new WeakReference<>(view);
        this.queue = new LinkedList<q_2>();
    }

    @Override
    public void handleMessage(Message msg) {
        TrumpetQueueView view = viewRef.get();
        if(view != null) {
            // peek leaves the item in the queue, so repeated messages show the same item until it
            // is removed elsewhere.
            q_2 giftMessage = queue.peek();
            if(giftMessage != null) {
                view.setGift(giftMessage);
            }
        }
    }
}
