/*
 * Error consumer whose only step reads the throwable's message. The error is not logged, rethrown
 * or passed on.
 */
package app.session;

import app.rx.empty.EmptyErrorConsumer;

public final class ErrorLogConsumer extends EmptyErrorConsumer {

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if ("requestDeductionInvite-->onError:" + throwable != null) {
            throwable.getMessage();
        }
    }
}
