/*
 * Click handler that logs the insufficient-coins purchase tap, opens the coin store with
 * "coins_insufficient" and the caller's coin source, and then dismisses the dialog it was given.
 */
package app.popup.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lorvavan.chat.module.billing.ui.coin.BuyCoinActivity;

import app.analytics.EventLogger;

public final class BuyCoinClickListener implements View.OnClickListener {
    public final Context context;
    /**
     * Passed unchanged to BuyCoinActivity.start to record where the purchase began.
     */
    public final String coinSource;
    public final Dialog dialog;

    public BuyCoinClickListener(Context context, String coinSource, Dialog dialog) {
        this.context = context;
        this.coinSource = coinSource;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EventLogger.logSimpleEvent("event_chatroom_coins_insufficient_click_paid");
        BuyCoinActivity.start(context, "coins_insufficient", coinSource);
        dialog.dismiss();
    }
}
