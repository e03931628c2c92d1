/*
 * Exposes the cancel and confirm text views of an inflated layout, mapping ids to slots once in
 * the public constructor and casting slots 1 and 2 in the private one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_unblock: the ask before unblocking a user: cancel and confirm. */
public class DialogUnblockBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
    }

    public final TextView cancelButton;
    public final TextView confirmButton;

    public DialogUnblockBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is one past the highest slot in sViewsWithIds, so both slots read exist; slot 0 is
        // unused here.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogUnblockBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.cancelButton = (TextView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
        invalidateAll();
    }
}
