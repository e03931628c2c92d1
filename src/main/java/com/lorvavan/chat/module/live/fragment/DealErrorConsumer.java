/*
 * RxJava error consumer for the deal request made through VideoChatFragment.DealHolder; any error,
 * whatever its type, shows a short unlock-failed toast on the fragment's activity.
 */
package com.lorvavan.chat.module.live.fragment;

import android.widget.Toast;

import com.lorvavan.chat.ui.widgets.LBEToast;
import com.parau.videochat.R;

import io.reactivex.functions.Consumer;

public final class DealErrorConsumer implements Consumer {
   public final VideoChatFragment.DealHolder holder;

   public DealErrorConsumer(VideoChatFragment.DealHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void accept(Object error) throws Exception {
      LBEToast.makeText(this.holder.fragment.getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
   }
}
