/*
 * Looks up the grant and cancel text views of a dialog_camera_permission view once and exposes
 * them as final fields. This binding sets no text or other data on them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_camera_permission: the ask to grant the camera in the settings, or to skip. */
public class DialogCameraPermissionBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grant_button, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
    }

    public final TextView grantButton;
    public final TextView cancelButton;

    public DialogCameraPermissionBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots: slot 0 is not read, grant_button fills slot 1 and cancel_button fills slot
        // 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogCameraPermissionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.grantButton = (TextView) bindings[1];
        this.cancelButton = (TextView) bindings[2];
        invalidateAll();
    }
}
