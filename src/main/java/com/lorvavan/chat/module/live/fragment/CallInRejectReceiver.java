/*
 * Intercepts incoming-call broadcasts for a BaseCallFragment. For the call-in action, it logs and
 * sends an XMPP reject when the call manager flags the call sid or the fragment's activity is
 * alive.
 */
package com.lorvavan.chat.module.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.analytics.EventLogger;

import co.chatsdk.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.module.live.LiveHelper;

class CallInRejectReceiver extends BroadcastReceiver {
   public final BaseCallFragment fragment;

   public CallInRejectReceiver(BaseCallFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (TextUtils.equals("com.social.rtc_action_callin", intent.getAction())) {
         String callSid = intent.getStringExtra("call_sid");
         // Reject the incoming call when it has to be rejected or a live call is already running
         if (XMPPCallManager.shared().isNeedReject(callSid)
               || LiveHelper.isActivityAlive(this.fragment.getActivity())) {
            EventLogger.logCallIn(callSid, "web_rtc_fragment", LiveHelper.getCallSourceById(callSid), "anchor_connecting_with_other");
            XMPPCallManager.shared().sendCallReject(callSid);
         }

         // The broadcast is aborted whenever the action matches, even if the call was not
         // rejected, so lower-priority receivers of an ordered broadcast never see it.
         this.abortBroadcast();
      }

   }
}
