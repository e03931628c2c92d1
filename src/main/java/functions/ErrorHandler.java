package functions;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

/**
 * What a background subscription does when its source completes: nothing more.
 */
public final class ErrorHandler {
    public static final Action errorCallback = Functions.EMPTY_ACTION;

    private ErrorHandler() {
    }
}
