/*
 * Finds the cancel and edit buttons of the illegal-name page, both plain TextViews, and exposes
 * them as final fields; the binding runs no logic of its own beyond calling invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds fragment_illegal_name: a rejected profile text: cancel and edit. */
public class FragmentIllegalNameBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.edit_button, 2);
    }

    public final TextView cancelButton;
    public final TextView editButton;

    public FragmentIllegalNameBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots: 1 is cancel, 2 is edit, and slot 0 is not read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentIllegalNameBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.cancelButton = (TextView) bindings[1];
        this.editButton = (TextView) bindings[2];
        invalidateAll();
    }
}
