// Stand-in for Google Sign-In (see Auth). The sign-in intent opens SignInHubActivity, which
// answers with the stand-in user of this machine: an id and an id token kept in the app's
// preferences, made on the first sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.UUID;

public final class GoogleSignInApi {
    static final String EXTRA_ID = "googleSignInAccountId";
    static final String EXTRA_ID_TOKEN = "googleSignInIdToken";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInHubActivity.class);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_ID_TOKEN)));
    }

    /** The answer the sign-in screen gives: this machine's stand-in user, made once. */
    static Intent signInAnswer(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("com.google.android.gms.standin", Context.MODE_PRIVATE);
        if (!prefs.contains("id")) {
            prefs.edit().putString("id", String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits())))
                    .putString("id_token", UUID.randomUUID().toString()).apply();
        }
        return new Intent().putExtra(EXTRA_ID, prefs.getString("id", null)).putExtra(EXTRA_ID_TOKEN, prefs.getString("id_token", null));
    }
}
