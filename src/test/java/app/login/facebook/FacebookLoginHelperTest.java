/*
 * Checks that a Facebook sign-in started through FacebookLoginHelper reaches the login listener as
 * exactly one profile request. The listener records each callback as a string in seen, login runs
 * on a bare activity, and the main looper is drained before the recorded calls are checked. The
 * single entry must carry the token the SDK reports as current.
 */
package app.login.facebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Facebook sign-in hands its result to the login screen, which asks for the user's profile. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginHelperTest {

    @Test
    public void aSignInReachesTheScreenWithItsToken() {
        // setup() takes the activity through its creation lifecycle, so the helper is handed a
        // running activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every callback appends here, so the size check below also proves that no cancel or error
        // followed the profile request.
        List<String> seen = new ArrayList<>();
        FacebookLoginHelper helper = new FacebookLoginHelper(activity, new FacebookLoginHelper.LoginListener() {
            @Override
            public void requestFacebookUserInfo(LoginResult result) {
                seen.add("profile " + result.getAccessToken().getToken());
            }

            @Override
            public void onFacebookLoginCancel() {
                seen.add("cancel");
            }

            @Override
            public void onSignInError(Exception e) {
                seen.add("error");
            }
        });

        helper.login();
        // Runs the work posted to the main looper, so callbacks delivered asynchronously land in
        // seen before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, seen.size());
        // The token must match AccessToken.getCurrentAccessToken(), so the result handed to the
        // listener carries the same token the SDK now holds as current.
        assertEquals("profile " + AccessToken.getCurrentAccessToken().getToken(), seen.get(0));
    }
}
