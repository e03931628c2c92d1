/*
 * Turns WaitModeFragment's state values into updates on its MatchPresenter. State 0 binds the
 * anchor into the anchor view and shows the calling text. State 1 switches to a connecting status,
 * hides the call button and animation, schedules handler message 2 six seconds later and logs a
 * connect event. Null and any other value are ignored.
 */
package com.lorvavan.chat.module.live.fragment;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import app.analytics.EventLogger;
import match.MatchPresenter;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.parau.videochat.R;

import java.util.concurrent.TimeUnit;

public final class MatchStateObserver implements Observer {
   public final WaitModeFragment fragment;

   public MatchStateObserver(WaitModeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      Integer state = (Integer)value;
      if (state != null) {
         MatchPresenter presenter = this.fragment.matchPresenter;
         int stateValue = state;
         Context context = presenter.context;
         VCProto.AnchorInfo anchorInfo = presenter.anchorInfo;
         if (stateValue != 0) {
            if (stateValue == 1) {
               // Any queued copy of message 1 is removed before it is sent again, so only one is
               // ever pending.
               presenter.handler.removeMessages(1);
               presenter.statusMessage = context.getResources().getString(R.string.connecting);
               presenter.handler.sendEmptyMessage(1);
               presenter.binding.callButton.setVisibility(View.GONE);
               presenter.binding.animationView.setVisibility(View.GONE);
               presenter.handler.sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(6L));
               EventLogger.logAnchorEvent("event_matching_success_connect_show", anchorInfo.jid);
            }
         } else {
            presenter.binding.anchorView.setAnchorInfo(anchorInfo);
            // statusMessage is kept equal to the text shown, so the handler can reuse it.
            String text = presenter.statusMessage = context.getResources().getString(R.string.match_is_calling, anchorInfo.vcard.nickName);
            presenter.binding.statusText.setText(text);
         }
      }
   }
}
