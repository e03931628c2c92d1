/*
 * Binds the reply editor's list and complete button, and wires a click listener, given as a
 * binding variable or set directly, onto the complete button. Setting the listener stores it,
 * raises a property change and marks dirty bit 0x1; the next bind pass with that bit set copies it
 * onto the button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

/** Binds fragment_edit_reply_dialog to EditReplyDialogBinding. */
public class FragmentEditReplyDialogBinding extends EditReplyDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.btn_complete, 2);
    }

    public FragmentEditReplyDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentEditReplyDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (RecyclerView) bindings[1],
                (TextView) bindings[2]);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 48 is handled; any other id returns false so the caller knows it was
        // not taken, and a value that is not an OnClickListener throws ClassCastException.
        if (48 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(48);
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            btnComplete.setOnClickListener(clickListener);
        }
    }
}
