package app.chat.login;

import com.lorvavan.chat.module.api.ApiCallback;

import app.session.SessionManager;

/**
 * The end of a chat login: once the user is in, the session is ready (main info, push token,
 * profile, attribution refresh), then the caller hears of it.
 */
public final class LoginXmppCallback implements ApiCallback<Void> {
    public final String xmppId;
    public final ApiCallback<Void> callback;

    public LoginXmppCallback(String xmppId, ApiCallback<Void> callback) {
        this.xmppId = xmppId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result) {
        SessionManager.getInstance().notifySessionReady();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFail(String error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }
}
