/*
 * Error consumer whose accept discards every throwable it receives.
 */
package app.call.ring;

import app.rx.empty.EmptyErrorConsumer;

public class CallbackErrorHandler extends EmptyErrorConsumer {
    public CallbackErrorHandler(CloudAnchorDialogFragment fragment) {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
