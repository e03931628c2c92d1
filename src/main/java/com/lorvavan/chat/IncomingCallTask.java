package com.lorvavan.chat;

import android.content.Intent;

import co.chatsdk.xmpp.webrtc.xmpp.Call;
import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.LiveActivity;

/**
 * Posted on the main thread by {@link CallInReceiver} for a call that is not rejected: it opens the
 * call screen in the RING state on that call, unless the call has ended meanwhile.
 */
final class IncomingCallTask implements Runnable {

    public final App app;
    public final String callId;

    IncomingCallTask(App app, String callId) {
        this.app = app;
        this.callId = callId;
    }

    @Override
    public void run() {
        Call call = XMPPCallManager.shared().getCallById(callId);
        if (call == null || call.isCallEnded()) {
            return;
        }
        Intent intent = new Intent(app, LiveActivity.class);
        intent.putExtra("EXTRA_CONVER_STATE", CallState.RING);
        intent.putExtra("callid", callId);
        intent.putExtra("EXTRA_CONTACT", call.getCaller());
        intent.putExtra("source", "call_in");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
