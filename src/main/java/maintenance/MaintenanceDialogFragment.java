package maintenance;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.parau.videochat.R;

/**
 * The server is under maintenance: its title and description, and a button that closes the app.
 * It can't be dismissed otherwise.
 */
public final class MaintenanceDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaintenanceState.getInstance().maintenanceShowing.set(true);
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("desc"))
                .setPositiveButton(R.string.quit, (dialog, which) -> requireActivity().finishAffinity())
                .create();
    }
}
