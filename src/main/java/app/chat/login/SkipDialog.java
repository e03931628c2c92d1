/*
 * Builds a non-cancelable alert whose message and two button labels are string resources passed
 * through the argument bundle that newInstance fills. Quit sits on the negative button and retry
 * on the positive one.
 */
package app.chat.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks whether to give up a failed migration: its text and its quit and retry buttons come from
 * {@link #newInstance}; the listeners close what they need.
 */
public class SkipDialog extends DialogFragment {

    public View.OnClickListener quitListener;
    public View.OnClickListener retryListener;

    /**
     * Callers create the dialog here, since onCreateDialog reads all three resource ids from these
     * arguments. The quit and retry listeners are plain fields and must be set before the dialog
     * shows.
     */
    public static SkipDialog newInstance(int descRes, int quitRes, int retryRes) {
        SkipDialog dialog = new SkipDialog();
        Bundle args = new Bundle();
        args.putInt("desc", descRes);
        args.putInt("quit", quitRes);
        args.putInt("retry", retryRes);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        Bundle args = requireArguments();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(args.getInt("desc"))
                .setNegativeButton(args.getInt("quit"), null)
                .setPositiveButton(args.getInt("retry"), null)
                .create();
        // Setting the listeners on the buttons once the dialog shows replaces AlertDialog's own
        // click handling, which would dismiss it, so a tap only runs the listener.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(quitListener);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(retryListener);
        });
        return dialog;
    }
}
