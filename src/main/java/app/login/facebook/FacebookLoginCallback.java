package app.login.facebook;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;


/**
 * Hands login outcomes to the login screen: a cancel or an error, or the result whose profile it
 * requests.
 */
public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public FacebookLoginCallback(FacebookLoginHelper.LoginListener listener) {
        this.listener = listener;
    }

    public final FacebookLoginHelper.LoginListener listener;

    @Override
    public final void onCancel() {
        listener.onFacebookLoginCancel();
    }

    @Override
    public final void onError(FacebookException exception) {
        listener.onSignInError(exception);
    }

    @Override
    public final void onSuccess(LoginResult result) {
        // The listener requests the user's own Graph profile and logs in with it.
        listener.requestFacebookUserInfo(result);
    }
}
