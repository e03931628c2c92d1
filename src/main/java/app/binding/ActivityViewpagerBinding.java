package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_viewpager: the code reads none of its views. */
public class ActivityViewpagerBinding extends LayoutBinding {
    public ActivityViewpagerBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActivityViewpagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
