/*
 * Carries the handler, JID and resource of one callback request through an asynchronous account
 * fetch, then hands a price to CallbackRequestHandler.replyToCallback, which decides between
 * refusing and starting the call.
 */
package app.camera.monitor;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

public class CallbackApiListener implements ApiCallback {

    public final CallbackRequestHandler handler;
    public final String jid;
    public final String resourceName;

    public CallbackApiListener(CallbackRequestHandler handler, String jid, String resourceName) {
        this.handler = handler;
        this.jid = jid;
        this.resourceName = resourceName;
    }

    @Override
    public void onSuccess(Object data) {
        // The fetched AnchorAccount's videoChatPrice is the price checked against the user's
        // coins.
        VCProto.AnchorAccount anchorAccount = (VCProto.AnchorAccount) data;

        CallbackRequestHandler.replyToCallback(this.handler, this.jid, this.resourceName, anchorAccount.videoChatPrice);
    }

    @Override
    public void onFail(String errMsg) {
        // A failed fetch does not refuse the request; it continues with a fixed price of 30.
        CallbackRequestHandler.replyToCallback(this.handler, this.jid, this.resourceName, 30);
    }
}
