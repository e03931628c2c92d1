/*
 * Shows a one-time, non-cancelable prompt to sign in when the current user's role equals 3, gated
 * by a persisted preference flag. Cancel only dismisses the prompt, while sign-in opens the login
 * flow on the visitor path and then dismisses it.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.DialogTipCreateAccountBinding;
import prefs.AppPreferences;
import app.session.SessionManager;

import com.parau.videochat.R;

/** Rush only once for guest account */
public final class FirstRushDialog {

    /**
     * The user info copy is fetched twice; the null check on the first call guards the role read
     * on the second.
     */
    public static void showFirstRushDialog(Context context) {
        // check if needed
        if (SessionManager.getInstance().getUserInfoCopy() != null
                && SessionManager.getInstance().getUserInfoCopy().role == 3
                && !AppPreferences.getInstance().getBoolean("is_show_first_rush_dialog")) {
            // The flag is written before the dialog is built or shown, so even if show fails the
            // prompt is not tried again.
            AppPreferences.getInstance().putBoolean("is_show_first_rush_dialog", true);

            // bind dialog view
            DialogTipCreateAccountBinding ui = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_tip_create_account, null, false);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(ui.getRoot());
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Because the dialog is not cancelable, back presses and outside taps do nothing and
            // the user must pick one of the two buttons.
            dialog.setCancelable(false);

            ui.cancelButton.setOnClickListener(new app.popup.ui.DismissClickListener(dialog));
            ui.signInButton.setOnClickListener(new VisitorSignInListener(context, dialog));
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException ignored) {

            }
        }
    }
}
