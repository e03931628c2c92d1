/*
 * Starts the fake ring call for a caller once the target lookup finishes. Both outcomes pass the
 * same arguments except the last one.
 */
package com.lorvavan.chat.module.home;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.protocol.nano.VCProto;

public final class LiveStartCallback implements ApiCallback {
    public final String jid;
    public final String reason;
    public final int videoType;

    public LiveStartCallback(String callerId, String info, int type) {
        this.jid = callerId;
        this.reason = info;
        this.videoType = type;
    }

    @Override
    public final void onFail(String errorMessage) {
        // A failed lookup passes the fixed value 30 where a successful one passes the account's
        // videoChatPrice.
        LiveActivity.startFakeRingCall(App.instance, jid, "story", "message", reason, videoType, null,1,30);
    }

    @Override
    public final void onSuccess(Object object) {
        // On success the result must be a VCProto.AnchorAccount, or the cast throws.
        VCProto.AnchorAccount account = (VCProto.AnchorAccount) object;
        LiveActivity.startFakeRingCall(App.instance, jid, "story", "message", reason, videoType, null,1,account.videoChatPrice);
    }
}
