/*
 * Shows the screen for a matched anchor who is online. initView sets the app's call state to CALL,
 * reads the anchor from the anchor_info argument, binds the anchor view and dial text, wires the
 * close and call buttons, and logs a show event. Tapping the call animation passes the fragment's
 * arguments to the Listener. onDestroy clears the Listener, so later taps do nothing.
 */
package com.lorvavan.chat.module.live.fragment;

import android.os.Bundle;

import app.base.BindingFragment;
import app.binding.AnchorOnlineLayoutBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.ui.intent.ClickHandler;
import com.lorvavan.chat.module.billing.ui.intent.DialogClickListener;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;
import java.util.Map;
import app.analytics.EventLogger;

public class AnchorOnlineCallFragment extends BindingFragment<AnchorOnlineLayoutBinding> {
   /**
    * Read from the arguments in initView; it must be present, because its jid and vcard nickname
    * are read there without a null check.
    */
   public VCProto.AnchorInfo anchorInfo;
   /**
    * Set by the host; while it is null (before it is set or after onDestroy), taps on the call
    * animation are ignored.
    */
   public Listener listener;

   @Override
   public final int getLayoutId() {
      return R.layout.anchor_online_layout;
   }

   @Override
   public final String getPageName() {
      return "match_success_other";
   }

   @Override
   public final void initView() {
      App.instance.appState.setCallState(CallState.CALL);
      this.anchorInfo = (VCProto.AnchorInfo)this.getArguments().getParcelable("anchor_info");
      this.binding.callAnimation.setImageAssetsFolder("live_mode");
      this.binding.closeButton.setOnClickListener(new DialogClickListener(this, 7));
      this.binding.callButton.setOnClickListener(new ClickHandler(this, 7));
      this.binding.anchorView.setAnchorInfo(this.anchorInfo);
      this.binding.dialText.setText(this.getString(R.string.match_online_call_dial, new Object[]{this.anchorInfo.vcard.nickName}));
      this.binding.callAnimation.setOnClickListener(v -> {
         // A tap does anything only when the anchor is loaded, the activity is still alive and a
         // listener is attached.
         if (this.anchorInfo != null && LiveHelper.isActivityAlive(this.getActivity()) && this.listener != null) {
            EventLogger.logAnchorJid("event_matching_success_call_click", this.anchorInfo.jid);
            // The fragment's own arguments go on, so the listener gets anchor_info and the other
            // extras unchanged.
            this.listener.onCall(this.getArguments());
         }
      });
      this.binding.anchorView.setMatchIcon(2131232246);
      // The show event carries the anchor's jid and the state "other", which tell this screen
      // apart from the wait-mode variant.
      Map<String, Object> logParams = EventLogger.createBaseParams();
      logParams.put("anchor_jid", this.anchorInfo.jid);
      logParams.put("anchor_state", "other");
      EventLogger.sendEvent("event_matching_success_show", logParams);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      this.listener = null;
   }

   public interface Listener {
      void onCall(Bundle bundle);
   }
}
