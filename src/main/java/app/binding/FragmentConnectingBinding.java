package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_connecting: the code reads none of its views. */
public class FragmentConnectingBinding extends ViewsOnlyBinding {
    public FragmentConnectingBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private FragmentConnectingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
