package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_simple: the code reads none of its views. */
public class DialogSimpleBinding extends LayoutBinding {
    public DialogSimpleBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
