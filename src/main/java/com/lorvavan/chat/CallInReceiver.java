/*
 * Decides what to do with an incoming-call broadcast. The call id is rejected when the stored
 * anchor status is 0, or when the call manager says the call must be rejected, and each rejection
 * is logged with its reason. Otherwise an IncomingCallTask for that id is posted to the app's main
 * handler.
 */
package com.lorvavan.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.module.live.LiveHelper;

import prefs.AppPreferences;

import app.analytics.EventLogger;

/**
 * Receives incoming call broadcasts and handles them.
 */
class CallInReceiver extends BroadcastReceiver {

    public final App app;

    public CallInReceiver(App context) {
        this.app = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.social.rtc_action_callin", intent.getAction())) {
            final String callId = intent.getStringExtra("call_sid");
            App app = this.app;
            // The status check comes first, so an offline setting rejects the call even when no
            // other call is in progress.
            if (AppPreferences.getInstance().getInt("anchor_status") == 0) {
                XMPPCallManager.shared().sendCallReject(callId);
                EventLogger.logCallIn(callId, "app_receiver", LiveHelper.getCallSourceById(callId), "anchor_setting_offline");
            } else if (XMPPCallManager.shared().isNeedReject(callId)) {
                XMPPCallManager.shared().sendCallReject(callId);
                EventLogger.logCallIn(callId, "app_receiver", LiveHelper.getCallSourceById(callId), "anchor_connecting_with_other");
            } else {
                app.mainHandler.post(new IncomingCallTask(app, callId));
            }
        }
    }
}
