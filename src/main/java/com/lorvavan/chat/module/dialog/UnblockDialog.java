package com.lorvavan.chat.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.DialogUnblockBinding;

import com.parau.videochat.R;

/**
 * The ask before a user leaves the block list (dialog_unblock): the block list's row sets its
 * cancel and confirm buttons; UnblockCallback dismisses it once the unblock went through, and a
 * failure leaves it open for another try.
 */
public class UnblockDialog extends AlertDialog {
    public final DialogUnblockBinding binding;

    public UnblockDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_unblock, null, false);
        setView(binding.getRoot());
    }
}
