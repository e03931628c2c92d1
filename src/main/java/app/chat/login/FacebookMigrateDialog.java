package app.chat.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.parau.videochat.R;

/**
 * Asks a user migrating a Facebook account to sign in with it: shows the account's avatar and name
 * (arguments "avatar", "name"); accept and cancel go to their listeners, then the dialog closes.
 */
public class FacebookMigrateDialog extends DialogFragment {

    public View.OnClickListener acceptListener;
    public View.OnClickListener cancelListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        Bundle args = requireArguments();
        ImageView avatar = new ImageView(requireContext());
        Glide.with(this).load(args.getString("avatar")).into(avatar);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.facebook_migrate_title, args.getString("name")))
                .setView(avatar)
                .setPositiveButton(R.string.accept, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                dismissAllowingStateLoss();
                acceptListener.onClick(view);
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
                dismissAllowingStateLoss();
                cancelListener.onClick(view);
            });
        });
        return dialog;
    }
}
