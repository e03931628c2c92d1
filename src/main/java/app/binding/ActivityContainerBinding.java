package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_container to NotifyViewModel. */
public class ActivityContainerBinding extends NotifyViewModel {
    public ActivityContainerBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActivityContainerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
