/*
 * Once the preceding step reports back, this callback sends the stored prop through the presenter.
 * It passes the fragment's current call sid, its call source and the call sid captured at
 * construction. It then marks any current DemandGiftMessage prompt as replied, both on the object
 * and in its stored Message.
 */
package com.lorvavan.chat.module.live.fragment;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;
import co.chatsdk.xmpp.webrtc.xmpp.Call;

import com.lorvavan.chat.module.live.present.VideoChatPresenter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ResultCallback;

import app.main.core.module.chat.history.binder.message.model.DemandGiftMessage;

public final class CallStartCallback implements ResultCallback {
   public final String callSid;
   public final VideoChatFragment fragment;
   public final VCProto.VPBProp prop;

   public CallStartCallback(VideoChatFragment fragment, VCProto.VPBProp prop, String callSid) {
      this.fragment = fragment;
      this.prop = prop;
      this.callSid = callSid;
   }

   @Override
   public final void onResult(Object result) {
      VideoChatPresenter presenter = this.fragment.presenter;
      String currentCallSid = this.fragment.getCallSid();
      Call call = this.fragment.call;
      String callSource;
      if (call != null) {
         callSource = call.getCallSource();
      } else {
         // With no active call, the source is an empty string rather than null.
         callSource = "";
      }

      presenter.sendPropMessage(this.prop, currentCallSid, callSource, this.callSid);
      DemandGiftMessage prompt = this.fragment.currentPrompt;
      if (prompt != null) {
         prompt.replied = true;
         Message message = prompt.fetchMessage();
         // The reply flag is written under the "message-reply" key and saved with
         // DaoCore.updateEntity, so the stored message records it as well as the in-memory prompt.
         message.setValueForKey(true, "message-reply");
         DaoCore.updateEntity(message);
      }

   }
}
