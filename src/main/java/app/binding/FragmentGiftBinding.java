package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_gift: the code reads none of its views. */
public class FragmentGiftBinding extends LayoutBinding {
    public FragmentGiftBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private FragmentGiftBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
