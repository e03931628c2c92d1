/*
 * Finds the one container view of the phone-binding dialog and keeps it as a final field. The id
 * table sends container to slot 1, the public constructor maps the root into a two-slot array, and
 * the private one casts slot 1 and then invalidates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds fragment_phone_bind_dialog: the phone-binding dialog: the container of its warning, success or
 * failure page.
 */
public class FragmentPhoneBindDialogBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    public final FrameLayout container;

    public FragmentPhoneBindDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private FragmentPhoneBindDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // If slot 1 holds null the field stays null; a view that is not a FrameLayout throws
        // ClassCastException here.
        this.container = (FrameLayout) bindings[1];
        invalidateAll();
    }
}
