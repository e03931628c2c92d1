package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_progress: the code reads none of its views. */
public class DialogProgressBinding extends LayoutBinding {
    public DialogProgressBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
