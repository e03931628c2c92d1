package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.parau.videochat.R;

import app.binding.DialogCameraPermissionBinding;

/**
 * Shown when the camera was denied on the discover tab: grant opens the app's system settings,
 * cancel skips; the discover tab sets both buttons.
 */
public class CameraPermissionDialog extends BaseDialog {

    public DialogCameraPermissionBinding dialogBinding;

    public CameraPermissionDialog(Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup container) {
        // Set during the BaseDialog constructor, before the caller reaches the buttons.
        dialogBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.dialog_camera_permission, container, false);
        return dialogBinding.getRoot();
    }
}
