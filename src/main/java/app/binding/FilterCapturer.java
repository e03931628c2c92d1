package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_transparent_actions: the code reads none of its views. */
public class FilterCapturer extends LayoutBinding {
    public FilterCapturer(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private FilterCapturer(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
