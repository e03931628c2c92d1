/*
 * Builds and shows a bottom-animated alert dialog with three exits when a message cannot be sent
 * for lack of coins: close, pay for the message, or go VIP. The message text is chosen from the
 * session's free message count before any view work. The dialog is only built when the context is
 * not an Activity, or when the Activity is still alive. Each button gets a listener holding the
 * dialog, so every path ends by dismissing it, and the pay and VIP paths also receive the caller's
 * source.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.analytics.EventLogger;
import app.binding.DialogConisNotEnoughBinding;
import app.session.SessionManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.live.LiveHelper;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

/**
 * Call to show a dialog ONLY when sending message fail due to lack of coins
 */
public final class CoinsNotEnoughDialog {

    // source -> find out where user pays
    public static void showCoinsNotEnoughDialog(Context context, String source) {

        String messageText;
        // A positive free message count picks the first string; a count of zero or less picks the
        // no-free-message variant.
        if (SessionManager.getInstance().getFreeMsgs() > 0) {
            messageText = App.instance.getResources().getString(R.string.get_coin_or_vip);
        } else {
            messageText = App.instance.getResources().getString(R.string.get_coin_or_vip_no_free_msg);
        }

        // do not show dialog if activity not alive
        if (!(context instanceof Activity) || LiveHelper.isActivityAlive((Activity) context)) {
            // bind dialog view
            DialogConisNotEnoughBinding ui = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_conis_not_enough, null, false);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(ui.getRoot());
            AlertDialog dialog = builder.create();
            // A transparent window background lets the layout's own shape show in place of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setWindowAnimations(R.style.dialogBottomAnim);
            dialog.setCancelable(true);
            // show can throw BadTokenException when the window token is no longer valid; it is
            // caught so the call does not crash the caller.
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException ignored) {

            }

            // set up dialog views
            ui.messageText.setText(messageText);
            ui.closeButton.setOnClickListener(new app.popup.ui.DismissClickListener(dialog));
            ui.payButton.setOnClickListener(new PaidMessageClickListener(context, source, dialog));
            ui.vipButton.setOnClickListener(new CoinsLackVipClickListener(dialog, source));

            // Logged only inside the alive-context branch, after the buttons are wired, so a dead
            // Activity produces no show event.
            EventLogger.logEvent("event_chatroom_sendmsg_coins_lack_show");

            // set dialog size
            UIHelper.setDialogSize(dialog, 30);
        }
    }
}
