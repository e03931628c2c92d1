/*
 * Click handler that logs a "LiveBillingDialog" event through the shared tracker and then closes
 * the dialog it was given.
 */
package com.lorvavan.chat.module.live;

import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.module.billing.util.BillingStatTracker;

public final class BillingDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public BillingDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BillingStatTracker.getInstance().logEvent("LiveBillingDialog");
        // dismiss throws BadTokenException when the dialog's window token is no longer valid, for
        // example after its activity has gone; the click then ends quietly because the event is
        // already logged.
        try {
            dialog.dismiss();
        } catch (WindowManager.BadTokenException ignore) {
        }
    }
}
