/*
 * Reacts to billing state changes for AnchorVideoFragment. When the tracker's state is 258, the
 * user is not VIP and the billing manager allows a countdown, it opens CountDownActivity with the
 * fragment's activity and source.
 */
package com.lorvavan.chat.module.live.fragment;

import androidx.fragment.app.FragmentActivity;

import com.lorvavan.chat.module.billing.util.BillingClientManager;
import com.lorvavan.chat.module.billing.util.BillingStatTracker;
import com.lorvavan.chat.module.dialog.CountDownActivity;

import app.session.SessionManager;

public final class BillingCheckCallback implements BillingStatTracker.Listener {
   public final AnchorVideoFragment fragment;

   public BillingCheckCallback(AnchorVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onBillingStateChanged() {
      boolean pending;
      if (BillingStatTracker.getInstance().state == 258) {
         pending = true;
      } else {
         pending = false;
      }

      if (pending) {
         BillingClientManager manager = BillingClientManager.getInstance();
         FragmentActivity activity = this.fragment.getActivity();
         String source = this.fragment.getSource();
         if (!SessionManager.isVipUser() && manager.canShowCountDown()) {
            // The state is moved to 257 before the activity starts. A later call then no longer
            // finds 258, so one trigger cannot open the screen twice unless the state is set to
            // 258 again.
            BillingStatTracker.getInstance().setState(257);
            CountDownActivity.start(activity, source, true);
         }
      }

   }
}
