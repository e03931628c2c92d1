/*
 * Error consumer for loadUserProfile. It prints the failure's stack trace, then gives the callback
 * the last profile the session loaded, which is null if none has loaded yet.
 */
package app.session;

import app.nearby.UserProfileCallback;
import com.lorvavan.chat.utility.ResultCallback;
import app.rx.empty.EmptyErrorConsumer;

public final class ErrorCallbackConsumer extends EmptyErrorConsumer {
    public final SessionManager session;
    public final ResultCallback callback;

    public ErrorCallbackConsumer(SessionManager session, UserProfileCallback userProfileCallback) {
        this.session = session;
        callback = userProfileCallback;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (callback != null) {
            callback.onResult(session.userProfile);
        }
    }
}
