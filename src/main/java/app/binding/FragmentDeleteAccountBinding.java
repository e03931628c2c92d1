package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_delete_account: the code reads none of its views. */
public class FragmentDeleteAccountBinding extends LayoutBinding {
    public FragmentDeleteAccountBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private FragmentDeleteAccountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
