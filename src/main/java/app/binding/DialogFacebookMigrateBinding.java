package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_facebook_migrate: the code reads none of its views. */
public class DialogFacebookMigrateBinding extends LayoutBinding {
    public DialogFacebookMigrateBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogFacebookMigrateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
