package app.login.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import app.analytics.EventLogger;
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
        EventLogger.logSigninResult(activity.loginSource, "FB onFacebookLoginCancel");
    }

    @Override
    public final void onError(FacebookException exception) {
        LoginActivity activity = (LoginActivity) listener;
        UIHelper.showToast(activity.getResources().getString(R.string.sign_in_failed));
        EventLogger.logSigninResult(activity.loginSource, exception.getMessage());
    }

    @Override
    public final void onSuccess(LoginResult result) {
        LoginActivity activity = (LoginActivity) listener;
        AccessToken accessToken = result.getAccessToken();
        ProfileCallback callback = new ProfileCallback(activity, result);
        String tag = GraphRequest.TAG;
        // The response's JSON object and the response itself go to ProfileCallback.
        GraphRequest.Callback callbackWrapper = response -> callback.onCompleted(response.getJSONObject(), response);
        // Requests the logged-in user's own Graph profile; ProfileCallback handles the response.
        GraphRequest graphRequest = new GraphRequest(accessToken, "me", null, null, callbackWrapper);
        // Limits the returned profile to these fields.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "email,id,name,picture,gender,birthday,age_range,link,locale");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }
}
