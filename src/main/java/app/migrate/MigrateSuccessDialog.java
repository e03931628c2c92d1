package app.migrate;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.parau.videochat.R;

/**
 * Tells a user who has just moved an account here that the move worked: the account's name
 * (argument "text1") and this app's ("text2"). Its button goes to {@link #clickListener}.
 */
public class MigrateSuccessDialog extends DialogFragment {

    public View.OnClickListener clickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        Bundle args = requireArguments();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.migrate_success_desc, args.getString("text1"), args.getString("text2")))
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(clickListener));
        return dialog;
    }
}
