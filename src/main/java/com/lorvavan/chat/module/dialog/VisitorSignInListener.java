/*
 * Handles the sign-in button of the first-rush prompt: it starts the login screen on the visitor
 * path with source 'visitor_paid_signin', then dismisses the dialog it was built with.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.module.login.LoginActivity;

public final class VisitorSignInListener implements View.OnClickListener {

    /**
     * Login is launched from this context, which is kept from construction rather than taken from
     * the clicked view.
     */
    public final Context context;
    public final Dialog dialog;

    public VisitorSignInListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.startFromVisitor(context, true, "visitor_paid_signin");
        dialog.dismiss();
    }
}
