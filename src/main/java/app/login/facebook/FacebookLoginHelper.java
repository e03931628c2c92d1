/*
 * Starts a Facebook login and routes its outcome to a LoginListener. The constructor creates a
 * CallbackManager, clears any existing session and registers a FacebookLoginCallback on the shared
 * LoginManager, so construction must happen before login() for results to reach the listener.
 * login() then opens the login flow from the stored activity.
 */
package app.login.facebook;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResultRegistryOwner;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginResult;

import com.facebook.CallbackManager;

public final class FacebookLoginHelper {
    public final Activity activity;
    public final CallbackManager callbackManager;

    public FacebookLoginHelper(final Activity activity, final LoginListener listener) {
        this.activity = activity;
        callbackManager = CallbackManager.Factory.create();
        // Logging out before registering means each login starts without a session left over from
        // an earlier one.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(listener));
    }

    public final void login() {
        LoginManager loginManager = LoginManager.getInstance();
        Activity activity = this.activity;
        LoginConfiguration configuration = new LoginConfiguration(null);
        if (activity instanceof ActivityResultRegistryOwner) {
            // The warning is only logged; the login below goes ahead the same way for either kind
            // of activity.
            Log.w(LoginManager.TAG,
                    "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        }
        loginManager.logIn(activity, configuration);
    }

    /**
     * Each method matches one FacebookLoginCallback outcome: success, cancel or error.
     */
    public interface LoginListener {
        void requestFacebookUserInfo(LoginResult result);

        void onFacebookLoginCancel();

        void onSignInError(Exception e);
    }
}
