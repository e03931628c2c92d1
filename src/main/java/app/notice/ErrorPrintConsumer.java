/*
 * Prints the stack trace of a failed grid bitmap save; the target argument is ignored and no
 * countdown is touched.
 */
package app.notice;

import io.reactivex.functions.Consumer;

public class ErrorPrintConsumer implements Consumer {
    public ErrorPrintConsumer(ShowImageTarget target) {
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
