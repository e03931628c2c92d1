package app.chat.login.google;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Google sign-in for the login screen: the client whose sign-in intent the screen starts, and the
 * callback that gets the result the screen reads back.
 */
public class GoogleLoginManager {

    public interface GoogleLoginCallback {
        void onGoogleSignInResult(GoogleSignInResult result);

        void onGoogleConnectionFailed(ConnectionResult connectionResult);
    }

    public final Activity activity;
    public final GoogleLoginCallback callback;
    public final GoogleApiClient googleApiClient;

    public GoogleLoginManager(Activity activity, GoogleLoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
        googleApiClient = new GoogleApiClient.Builder(activity).build();
    }
}
