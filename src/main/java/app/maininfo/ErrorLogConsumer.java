/*
 * Logs each received Throwable's full stack trace at error level under the ErrorLogConsumer tag.
 */
package app.maininfo;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class ErrorLogConsumer implements Consumer<Throwable>{

    public ErrorLogConsumer(SessionManager manager){
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("ErrorLogConsumer", Log.getStackTraceString(throwable));
    }
}
