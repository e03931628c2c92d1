/*
 * RxJava consumer for the deal response. Status 1 saves the returned account info through
 * SessionManager, refreshes the fragment's balance view and shows a purchase-success toast. A null
 * response or any other status shows the unlock-failed toast.
 */
package com.lorvavan.chat.module.live.fragment;

import android.widget.Toast;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.LBEToast;
import com.parau.videochat.R;

import io.reactivex.functions.Consumer;
import app.session.SessionManager;

public final class DealResponseConsumer implements Consumer {
   public final VideoChatFragment.DealHolder holder;

   public DealResponseConsumer(VideoChatFragment.DealHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void accept(Object value) throws Exception {
      VCProto.VPBDealResponse response = (VCProto.VPBDealResponse)value;
      if (response != null && response.status == 1) {
         // The account is saved before the balance view refreshes, so the refresh can read the
         // updated account.
         SessionManager.getInstance().saveAccountInfo(response.accountInfo);
         this.holder.fragment.binding.balanceView.updateView();
         LBEToast.makeText(this.holder.fragment.getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
      } else {
         LBEToast.makeText(this.holder.fragment.getActivity(), R.string.unlock_failed, Toast.LENGTH_SHORT).show();
      }
   }
}
