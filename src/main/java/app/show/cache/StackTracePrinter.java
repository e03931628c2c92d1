/*
 * Error consumer that only prints the throwable's stack trace and does not rethrow it.
 */
package app.show.cache;

import io.reactivex.functions.Consumer;

public final class StackTracePrinter implements Consumer {
    @Override
    public void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}
