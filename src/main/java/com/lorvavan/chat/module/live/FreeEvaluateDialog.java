/*
 * Builds a two-button dialog from a data-bound layout and routes both buttons back to this dialog,
 * through DialogClickListener and ClickHandler with the same code 6. The dismiss listener is kept
 * in a field and attached only when applyDismissListener is called. That call therefore has to
 * come after the underlying dialog exists.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.FreeEvaluateDialogLayoutBinding;

import com.lorvavan.chat.module.billing.ui.intent.ClickHandler;
import com.lorvavan.chat.module.billing.ui.intent.DialogClickListener;
import app.ui.dialog.BaseDialog;
import com.parau.videochat.R;

/**
 * 免费评估对话框
 */
public final class FreeEvaluateDialog extends BaseDialog {

    public FreeEvaluateDialogLayoutBinding binding;

    public String jidText;
    public String sourceName;
    public String rootName;

    public DialogInterface.OnDismissListener dismissListener;

    public FreeEvaluateDialog(Context context) {
        super(context);
    }

    @Override
    public final View createView(ViewGroup parent) {
        // attachToParent is false, so the root is returned unattached to parent.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.free_evaluate_dialog_layout, parent, false);
        binding.primaryAction.setOnClickListener(new DialogClickListener(this, 6));
        binding.secondaryAction.setOnClickListener(new ClickHandler(this, 6));

        return binding.getRoot();
    }

    public final void applyDismissListener() {
        // If the dialog is not built yet, the listener is not applied and a later call is needed.
        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener);
        }
    }

    /** Either button closes the dialog first. */
    public final void close() {
        dismissDialog();
    }

}
