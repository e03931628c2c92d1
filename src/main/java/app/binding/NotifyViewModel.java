package app.binding;

import android.view.View;

/** A screen whose content is one fragment. */
public abstract class NotifyViewModel extends ViewsOnlyBinding {

    protected NotifyViewModel(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
