package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_camera_permission: the code reads none of its views. */
public class DialogCameraPermissionBinding extends LayoutBinding {
    public DialogCameraPermissionBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
