package app.chat.login;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;

/**
 * The end of a login the user confirmed in the switch-account reminder: the loading shown for it
 * goes, then the caller hears the result.
 */
public final class LoginCallback implements ApiCallback<Void> {
    public final VideoChatActivity activity;
    public final ApiCallback<Void> callback;

    public LoginCallback(VideoChatActivity activity, ApiCallback<Void> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result) {
        activity.dismissLoading();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFail(String error) {
        activity.dismissLoading();
        if (callback != null) {
            callback.onFail(error);
        }
    }
}
