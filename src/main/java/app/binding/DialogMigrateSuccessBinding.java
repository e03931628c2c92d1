package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_migrate_success: the code reads none of its views. */
public class DialogMigrateSuccessBinding extends LayoutBinding {
    public DialogMigrateSuccessBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
