package app.login.facebook;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.d_2;
import com.facebook.login.LoginResult;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.AnalyticsEvents;
import app.login.ProfileCallback;

/**
 * Turns login outcomes into toasts, analytics and a profile request. Every callback casts listener
 * to LoginActivity.
 */
public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public FacebookLoginCallback(FacebookLoginHelper.LoginListener listener) {
        this.listener = listener;
    }

    public final FacebookLoginHelper.LoginListener listener;

    @Override
    public final void onCancel() {
        // Cancel and error show the same sign-in failure toast; only the logged reason differs.
        LoginActivity activity = (LoginActivity) listener;
        UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
        AnalyticsEvents.logSigninResult(activity.source, "FB onFacebookLoginCancel");
    }

    @Override
    public final void onError(FacebookException exception) {
        LoginActivity activity = (LoginActivity) listener;
        UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
        AnalyticsEvents.logSigninResult(activity.source, exception.getMessage());
    }

    @Override
    public final void onSuccess(LoginResult result) {
        LoginActivity activity = (LoginActivity) listener;
        AccessToken accessToken = result.getAccessToken();
        ProfileCallback callback = new ProfileCallback(activity, result);
        String tag = GraphRequest.TAG;
        d_2 callbackWrapper = new d_2(callback, 1);
        // Requests the logged-in user's own Graph profile; ProfileCallback handles the response.
        GraphRequest graphRequest = new GraphRequest(accessToken, "me", null, null, callbackWrapper);
        // Limits the returned profile to these fields.
        graphRequest.setParameters(androidx.appcompat.widget.b_2.e("fields", "email,id,name,picture,gender,birthday,age_range,link,locale"));
        graphRequest.executeAsync();
    }
}
