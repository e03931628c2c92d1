/*
 * Rejects incoming calls that arrive while a call fragment is active, logging each rejection and
 * aborting the call-in broadcast.
 */
package com.lorvavan.chat.module.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import app.analytics.EventLogger;
import app.chat.util.ChatUtils;
import app.call.ring.CallFragment;

public class RingCallInRejectReceiver extends BroadcastReceiver {

  /**
   * Fragment whose host activity being alive decides whether a new call is refused.
   */
  public final CallFragment fragment;

  public RingCallInRejectReceiver(CallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Broadcasts with any other action are ignored and not aborted.
    if (TextUtils.equals("com.social.rtc_action_callin", intent.getAction())) {
      String sid = intent.getStringExtra("call_sid");
      // Either condition alone refuses the new call.
      if (XMPPCallManager.shared().isNeedReject(sid)
          || ChatUtils.isActivityAlive(fragment.getActivity())) {
        EventLogger.logCallIn(sid, "web_rtc_fragment",
            ChatUtils.getCallSourceById(sid),
            "anchor_connecting_with_other");
        // The broadcast is aborted below even when no rejection is sent.
        XMPPCallManager.shared().sendCallReject(sid);
      }
      // Consume the call-in broadcast so no other receiver handles it.
      this.abortBroadcast();
    }
  }
}
