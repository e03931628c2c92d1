/*
 * Success consumer for loadUserProfile. A non-null profile replaces the session's profile and goes
 * to the profile listeners; then the callback gets the session's current profile.
 */
package app.session;

import app.nearby.UserProfileCallback;
import com.lorvavan.chat.utility.ResultCallback;

public final class ProfileLoadConsumer implements io.reactivex.functions.Consumer {
    public final SessionManager session;
    public final ResultCallback callback;

    public ProfileLoadConsumer(SessionManager sessionManager, UserProfileCallback userProfileCallback) {
        session = sessionManager;
        callback = userProfileCallback;
    }

    @Override
    public final void accept(Object object) throws Exception {
        com.lorvavan.chat.model.UserProfile userProfile = (com.lorvavan.chat.model.UserProfile) object;
        if (userProfile != null) {
            session.userProfile = userProfile;
            session.notifyUserProfileListeners(userProfile);
        }
        // A null result still calls back, with the previous profile (or null), so the callback
        // always runs.
        ResultCallback callback2 = callback;
        if (callback2 != null) {
            callback2.onResult(session.userProfile);
        }
    }
}
