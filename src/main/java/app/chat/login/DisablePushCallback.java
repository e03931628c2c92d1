package app.chat.login;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Signing out: once the server sends this device no more pushes, the user leaves the chat
 * server, then the caller hears of it. A failed push request stops the sign-out.
 */
public final class DisablePushCallback implements ApiCallback<Void> {
    public final LifecycleTransformer lifecycle;
    public final ApiCallback<Void> callback;

    public DisablePushCallback(LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        this.lifecycle = lifecycle;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result) {
        ApiHelper.logoutXMPP(lifecycle, callback);
    }

    @Override
    public void onFail(String error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }
}
