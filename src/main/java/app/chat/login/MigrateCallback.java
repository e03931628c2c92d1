package app.chat.login;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.chat.util.ChatUtils;
import app.session.SessionManager;

/**
 * The answer to a migration login: like a plain login, the account it returns is stored and
 * signed in to chat, and the login screen's callback hears the outcome.
 */
public class MigrateCallback implements ApiCallback<VCProto.LoginResponse> {

    public final LoginActivity activity;
    public final ApiCallback<Void> callback;

    public MigrateCallback(LoginActivity activity, ApiCallback<Void> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(VCProto.LoginResponse response) {
        VCProto.UserInfo userInfo = response == null ? null : response.userInfo;
        if (userInfo == null) {
            callback.onFail("empty user info");
            return;
        }
        SessionManager.applyComponentInfo(response.componentInfo);
        SessionManager.getInstance().saveUserInfo(userInfo);
        ChatUtils.switchAccount(activity, userInfo.jid, userInfo.vcToken, callback);
    }

    @Override
    public void onFail(String error) {
        callback.onFail(error);
    }
}
