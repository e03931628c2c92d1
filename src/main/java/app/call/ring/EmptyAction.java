package app.call.ring;

import i.b.f0.a;

/**
 * No-op completion action; the host argument is not stored.
 */
public class EmptyAction implements a {
    public EmptyAction(VideoChatFragment.PurchaseListener host) {
    }

    @Override
    public void run() throws Exception {
        // do nothing
    }
}
