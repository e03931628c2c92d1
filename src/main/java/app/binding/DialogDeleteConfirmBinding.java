package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_delete_confirm: the code reads none of its views. */
public class DialogDeleteConfirmBinding extends LayoutBinding {
    public DialogDeleteConfirmBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
