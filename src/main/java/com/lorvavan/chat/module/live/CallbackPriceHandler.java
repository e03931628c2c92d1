/*
 * Receives the result of the callback target lookup and passes the callback on with a price: the
 * account's video chat price on success, or a fixed 30 when the lookup fails. A failed lookup
 * therefore still goes through the coin check instead of dropping the callback.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

public final class CallbackPriceHandler implements ApiCallback {
    public final CallbackIqHandler handler;
    public final String jid;
    public final String resourceName;

    public CallbackPriceHandler(
            CallbackIqHandler handler,
            String jid,
            String resourceName
    ) {
        this.handler = handler;
        this.jid = jid;
        this.resourceName = resourceName;
    }

    @Override
    public final void onFail(String s) {
        CallbackIqHandler.startCallbackCall(handler, jid, resourceName, 30);
    }

    @Override
    public final void onSuccess(Object object) {
        VCProto.AnchorAccount account = (VCProto.AnchorAccount) object;
        CallbackIqHandler.startCallbackCall(handler, jid, resourceName, account.videoChatPrice);
    }
}
