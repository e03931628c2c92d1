package app.session;

import app.common.ErrorConsumer;

/**
 * Error handler attached to the deduction invite request; it never rethrows.
 */
public final class ErrorLogConsumer extends ErrorConsumer {

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if ("requestDeductionInvite-->onError:" + throwable != null) {
            throwable.getMessage();
        }
    }
}
