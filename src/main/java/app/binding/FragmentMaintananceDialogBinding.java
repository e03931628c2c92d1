package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_maintanance_dialog: the code reads none of its views. */
public class FragmentMaintananceDialogBinding extends LayoutBinding {
    public FragmentMaintananceDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private FragmentMaintananceDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
