package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_contact_us: the code reads none of its views. */
public class ActivityContactUsBinding extends LayoutBinding {
    public ActivityContactUsBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActivityContactUsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
