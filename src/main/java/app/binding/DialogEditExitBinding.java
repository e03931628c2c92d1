package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_edit_exit: the code reads none of its views. */
public class DialogEditExitBinding extends LayoutBinding {
    public DialogEditExitBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
