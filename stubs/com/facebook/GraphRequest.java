// Stand-in for the Facebook SDK's Graph API client. It answers "me" for the token of the
// stand-in user made on this machine (login/LoginManager) with the requested fields that user
// has, and an error for any other token or path.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public static final String TAG = GraphRequest.class.getSimpleName();

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? new Bundle(parameters) : new Bundle();
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, response -> {
            if (callback != null) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public GraphResponse executeAndWait() {
        JSONObject user = LoginManager.getInstance().graphUser(accessToken);
        if (user == null) {
            return new GraphResponse(this, null, new FacebookException("Invalid OAuth access token."));
        }
        if (!"me".equals(graphPath) && !user.optString("id").equals(graphPath)) {
            return new GraphResponse(this, null, new FacebookException("Unsupported get request: " + graphPath));
        }
        String fields = parameters != null ? parameters.getString("fields") : null;
        if (fields == null) {
            fields = "id,name";
        }
        JSONObject answer = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (user.has(name)) {
                    answer.put(name, user.get(name));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(this, null, new FacebookException(e.getMessage()));
        }
        return new GraphResponse(this, answer, null);
    }

    /**
     * The SDK's executeAsync returns a GraphRequestAsyncTask; this one returns nothing, runs the
     * request on a new thread and posts the callback to the main looper.
     */
    public void executeAsync() {
        new Thread(() -> {
            final GraphResponse response = executeAndWait();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            });
        }, "GraphRequest").start();
    }
}
