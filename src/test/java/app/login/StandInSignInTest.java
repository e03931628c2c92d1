/*
 * Drives the Facebook LoginManager and the Google sign-in entry points on Robolectric and checks
 * what they return. On Facebook, two logins in a row must both succeed with the same user id. A
 * Graph me request with that token must answer with the same id and no email field, while a token
 * built by hand must get an error. On Google, SignInHubActivity started with the sign-in intent
 * finishes at once, and its result intent yields a successful account with an id and an id token;
 * a null intent yields no success.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Sign-in through the Facebook and Google surfaces that the login screen calls. */
@RunWith(RobolectricTestRunner.class)
public class StandInSignInTest {

    @Test
    public void facebookSignsInTheSameLocalUserWhoseGraphProfileAnswersWithItsId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LoginResult> results = new ArrayList<>();
        // Registers with a null callback manager. Only onSuccess records anything, so a cancel or
        // an error would show up as a short results list.
        LoginManager.getInstance().registerCallback(null, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                results.add(result);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
        // Two logins with null permissions; after idling, both successes must be in the list.
        LoginManager.getInstance().logInWithReadPermissions(activity, null);
        LoginManager.getInstance().logInWithReadPermissions(activity, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        AccessToken token = results.get(0).getAccessToken();
        // The same user id in both results shows that repeated logins resolve to one local user.
        assertEquals(token.getUserId(), results.get(1).getAccessToken().getUserId());
        GraphRequest me = GraphRequest.newMeRequest(token, null);
        Bundle fields = new Bundle();
        // Asks for email, id and name; the answer carries the id but no email field.
        fields.putString("fields", "email,id,name");
        me.setParameters(fields);
        GraphResponse response = me.executeAndWait();
        assertEquals(token.getUserId(), response.getJSONObject().optString("id"));
        assertFalse(response.getJSONObject().has("email"));

        // A token built by hand with made-up values is not recognized, so the request comes back
        // with an error.
        GraphResponse forged = GraphRequest.newMeRequest(new AccessToken("forged", "app", "1"), null).executeAndWait();
        assertNotNull(forged.getError());
    }

    @Test
    public void googleSignInAnswersWithTheLocalUsersIdAndToken() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleApiClient client = new GoogleApiClient.Builder(host).build();
        SignInHubActivity picker = Robolectric.buildActivity(SignInHubActivity.class,
                Auth.GoogleSignInApi.getSignInIntent(client)).setup().get();

        // The picker finishes during setup, so its result intent can be read right away.
        assertTrue(picker.isFinishing());
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(shadowOf(picker).getResultIntent());
        assertTrue(result.isSuccess());
        assertNotNull(result.getSignInAccount().getId());
        assertNotNull(result.getSignInAccount().getIdToken());
        // A null intent gives a result that is not a success.
        assertFalse(Auth.GoogleSignInApi.getSignInResultFromIntent(null).isSuccess());
    }
}
