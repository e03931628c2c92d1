/*
 * The positive button starts the system request for both permissions, and the answer goes to the
 * activity's onRequestPermissionsResult under REQUEST_CODE; the negative button only closes the
 * dialog. onDismiss runs on either path, so the listener and TopActivityManager hear of every
 * closing.
 */
package app.permission;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.parau.videochat.R;

import app.home.dialog.TopActivityManager;

/**
 * Asks for the camera and the microphone that video chat needs. When it closes, its dismiss
 * listener and the screens in front (TopActivityManager) hear of it.
 */
public class PermissionDialogFragment extends DialogFragment {

    /**
     * The code that the activity matches in onRequestPermissionsResult to know the answer came
     * from this dialog.
     */
    public static final int REQUEST_CODE = 2;

    public DialogInterface.OnDismissListener onDismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.request_all_permission)
                .setPositiveButton(R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, REQUEST_CODE))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        // This is dispatched even when no dismiss listener is set.
        TopActivityManager.getInstance().dispatchPermissionEvent(this);
    }
}
