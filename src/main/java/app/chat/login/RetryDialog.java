package app.chat.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.parau.videochat.R;

/**
 * Shown when a migration login fails: retry resends it, skip asks whether to quit. Neither button
 * closes the dialog by itself; the listeners decide.
 */
public class RetryDialog extends DialogFragment {

    public View.OnClickListener retryListener;
    public View.OnClickListener skipListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(R.string.sign_in_failed)
                .setPositiveButton(R.string.retry, null)
                .setNegativeButton(R.string.skip, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(retryListener);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(skipListener);
        });
        return dialog;
    }
}
