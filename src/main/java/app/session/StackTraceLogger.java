/*
 * Logs a throwable's full stack trace at error level under the tag StackTraceLogger.
 */
package app.session;

import android.util.Log;

public final class StackTraceLogger implements io.reactivex.functions.Consumer {

    @Override
    public final void accept(Object object) throws Exception {
        Log.e("StackTraceLogger", Log.getStackTraceString((Throwable) object));
    }
}
