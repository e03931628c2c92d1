// Stand-in for Google Sign-In: Google's sign-in service can't be reached here. It signs in the one
// stand-in user made on this machine (see signin/GoogleSignInApi).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
