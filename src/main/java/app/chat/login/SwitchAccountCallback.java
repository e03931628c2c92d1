package app.chat.login;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.api.ApiCallback;

import app.chat.util.ChatUtils;

/**
 * The previous account has left the chat server: the new one logs in. A failed logout fails the
 * switch.
 */
public final class SwitchAccountCallback implements ApiCallback<Void> {
    public final VideoChatActivity activity;
    public final String xmppId;
    public final String xmppToken;
    public final ApiCallback<Void> callback;

    public SwitchAccountCallback(VideoChatActivity activity, String xmppId, String xmppToken, ApiCallback<Void> callback) {
        this.activity = activity;
        this.xmppId = xmppId;
        this.xmppToken = xmppToken;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void result) {
        ChatUtils.loginXmpp(activity, xmppId, xmppToken, callback);
    }

    @Override
    public void onFail(String error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }
}
