/*
 * Finds the terms text and the agree and refuse buttons, and routes a click listener set by
 * variable id to both buttons. setVariable or setClickListener stores the listener and marks dirty
 * bit 0x1. The next bind attaches that one listener to both buttons, so the listener must tell
 * them apart by the view it receives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds fragment_term_of_service_dialog to DialogTermsOfServiceBinding. */
public class FragmentTermOfServiceDialogBinding extends DialogTermsOfServiceBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.terms_text, 1);
        sViewsWithIds.put(R.id.btn_agree, 2);
        sViewsWithIds.put(R.id.btn_refuse, 3);
    }

    public FragmentTermOfServiceDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentTermOfServiceDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 48 is the only variable handled; a value that is not a View.OnClickListener throws
        // ClassCastException here.
        if (48 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // False tells the caller that the id belongs to no variable of this layout.
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(48);
        // Bit 0x1 is the flag that bind checks, so without it the new listener would never reach
        // the buttons.
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        // The terms text gets no listener, and a null listener leaves both buttons with no click
        // listener.
        if ((dirtyFlags & 0x1L) != 0) {
            btnAgree.setOnClickListener(clickListener);
            btnRefuse.setOnClickListener(clickListener);
        }
    }
}
