package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/migrate_dialog, whose views the code does not look up. */
public class MigrateDialogBinding extends LayoutBinding {
    public MigrateDialogBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
