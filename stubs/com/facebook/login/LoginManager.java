// Stand-in for the Facebook SDK's login: Facebook can't be reached here. A login signs in the one
// stand-in user made on this machine (an id and a token kept in the app's preferences, made on
// the first login) and reports it to the registered callback; logOut forgets the current token.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    public static final String TAG = LoginManager.class.getSimpleName();
    private static final String PREFS = "com.facebook.standin";
    private static final String APP_ID = "standin-app";
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;
    private SharedPreferences prefs;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logIn(Activity activity, LoginConfiguration configuration) {
        final FacebookCallback<LoginResult> target = callback;
        prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("user_id")) {
            prefs.edit().putString("user_id", String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())))
                    .putString("token", UUID.randomUUID().toString().replace("-", ""))
                    .putString("name", "Stand-in User").apply();
        }
        final AccessToken token = new AccessToken(prefs.getString("token", null), APP_ID, prefs.getString("user_id", null));
        AccessToken.setCurrentAccessToken(token);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onSuccess(new LoginResult(token, configuration.getPermissions()));
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, new LoginConfiguration(permissions));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** The stand-in user's Graph profile for its token, or null for any other token. */
    public JSONObject graphUser(AccessToken accessToken) {
        if (prefs == null || accessToken == null || !accessToken.getToken().equals(prefs.getString("token", null))) {
            return null;
        }
        try {
            return new JSONObject().put("id", prefs.getString("user_id", null)).put("name", prefs.getString("name", null));
        } catch (JSONException e) {
            return null;
        }
    }
}
