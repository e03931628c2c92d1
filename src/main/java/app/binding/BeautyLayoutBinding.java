package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds beauty_layout: the code reads none of its views. */
public class BeautyLayoutBinding extends LayoutBinding {
    public BeautyLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private BeautyLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
