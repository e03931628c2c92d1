/*
 * RxJava Action whose run does nothing.
 */
package app.call.ring;

import io.reactivex.functions.Action;

public class EmptyAction implements Action {
    public EmptyAction(VideoChatFragment.PurchaseListener host) {
    }

    @Override
    public void run() throws Exception {
        // do nothing
    }
}
