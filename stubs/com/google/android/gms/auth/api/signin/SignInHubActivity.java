// Stand-in for Google Sign-In's account picker (see GoogleSignInApi): picks the stand-in user at
// once and returns it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, GoogleSignInApi.signInAnswer(this));
        finish();
    }
}
