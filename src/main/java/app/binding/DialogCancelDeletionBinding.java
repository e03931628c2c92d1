package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_cancel_deletion: the code reads none of its views. */
public class DialogCancelDeletionBinding extends LayoutBinding {
    public DialogCancelDeletionBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
