package app.call.ring;

import com.lorvavan.chat.utility.ResultCallback;

/**
 * Passes its Boolean result straight to the host's respondVipChat.
 */
public class ForwardCallback implements ResultCallback<Boolean> {
    public final VideoCallFragment host;

    public ForwardCallback(VideoCallFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(Boolean result) {
        host.respondVipChat(result);
    }
}
