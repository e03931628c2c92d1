/*
 * Shows a non-cancelable informational dialog whose only exit is the close button inside its
 * nested content layout.
 */
package com.lorvavan.chat.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.DialogLearnMoreBinding;

import com.parau.videochat.R;

import java.util.Objects;

public final class LearnMoreDialog {

    public static void showLearnMoreDialog(Context context) {

        DialogLearnMoreBinding ui = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_learn_more, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(ui.getRoot());

        AlertDialog dialog = builder.create();
        // requireNonNull throws NullPointerException right here if the dialog has no window,
        // instead of failing later.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();

        // The lambda captures the effectively final dialog reference so it can dismiss it.
        ui.contentLayout.closeButton.setOnClickListener(v -> dialog.dismiss());
    }
}
