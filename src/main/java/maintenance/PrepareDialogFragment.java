/*
 * Shows a notice of a coming maintenance, its title and text taken from the "title" and "desc"
 * arguments. It raises the shared prepare flag of MaintenanceState when it is created. Any
 * dismissal, by OK or otherwise, closes the host activity.
 */
package maintenance;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.parau.videochat.R;

/**
 * A maintenance is coming: its title and description, read and closed with OK, which also closes
 * the host activity.
 */
public final class PrepareDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is raised on every creation, including when the fragment is recreated.
        MaintenanceState.getInstance().prepareShowing.set(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was shown without arguments; a missing "title"
        // or "desc" key gives a null title or message.
        Bundle args = requireArguments();
        // OK has a null listener, so it only dismisses the dialog, and onDismiss then finishes the
        // activity.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("desc"))
                .setPositiveButton(R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity is null once the fragment is detached, and finish is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
