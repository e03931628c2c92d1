/*
 * Click handler that closes a dialog, stops the executor of the billing task held by the given
 * animator if a task is set, and then opens the first-rush dialog on the given activity. All three
 * steps run in that order on every click.
 */
package com.lorvavan.chat.module.live;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lorvavan.chat.module.billing.util.VipSuccessAnimator;
import com.lorvavan.chat.module.dialog.FirstRushDialog;
import billing.BillingTask;

public final class BillingDismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final VipSuccessAnimator billingSession;
    public final Activity activity;

    public BillingDismissClickListener(AlertDialog dialog, VipSuccessAnimator billingSession, FragmentActivity activity) {
        this.dialog = dialog;
        this.billingSession = billingSession;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A BadTokenException from dismiss is swallowed so that stopping the task and opening the
        // next dialog still happen.
        try {
            dialog.dismiss();
        } catch (WindowManager.BadTokenException ignore) {
        }
        // The task is read once into a local; when it is null, stopping is skipped but the
        // first-rush dialog still opens.
        BillingTask task = billingSession.task;
        if (task != null) {
            task.executor.stop();
        }

        FirstRushDialog.showFirstRushDialog(activity);
    }
}
