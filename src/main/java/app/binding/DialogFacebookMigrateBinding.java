package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_facebook_migrate: the code reads none of its views. */
public class DialogFacebookMigrateBinding extends LayoutBinding {
    public DialogFacebookMigrateBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
