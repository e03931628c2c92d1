/*
 * Shows a two-button confirmation when the user leaves the fill-user-info page. Exit only closes
 * the dialog; continue closes it and then passes the click to the listener given at construction.
 */
package app.payment.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.ExitFillUserDialogBinding;

import com.lorvavan.chat.module.billing.ui.intent.DialogClickListener;
import app.ui.dialog.BaseDialog;
import com.parau.videochat.R;

public final class UserInfoExitDialog extends BaseDialog {
    public final View.OnClickListener clickListener;

    public ExitFillUserDialogBinding binding;

    public UserInfoExitDialog(Context context, DialogClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public final View createView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.exit_fill_user_dialog, parent, false);
        // super.binding is the base dialog's own binding, not this class's field of the same name.
        // When it is present, its container gets a white background with rounded corners.
        if (super.binding != null) {
            super.binding.contentContainer.setBackgroundResource(R.drawable.bg_corner8_white);
        }
        binding.exitButton.setOnClickListener(v -> dialog.dismiss());
        binding.continueButton.setOnClickListener(v -> {
            // The dialog closes, then the caller's listener takes the click.
            dialog.dismiss();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });

        return binding.getRoot();
    }
}
