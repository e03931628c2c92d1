/*
 * Finds the five text views of a dialog_block view by id and passes them, in slot order, to the
 * BlockDialogBinding constructor as its view arguments.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_block to BlockDialogBinding. */
public class DialogBlockBinding extends BlockDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.countdown_text, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.contact_button, 5);
    }

    public DialogBlockBinding(View view, DataBindingComponent bindingComponent) {
        // Six slots: slot 0 stays unread, and slots 1 to 5 follow the ids in the static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private DialogBlockBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order of these casts must match the order of the superclass parameters. A view of
        // another type at any slot throws ClassCastException.
        super(bindingComponent, view,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        invalidateAll();
    }
}
