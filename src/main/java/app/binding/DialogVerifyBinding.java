package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_verify: the code reads none of its views. */
public class DialogVerifyBinding extends LayoutBinding {
    public DialogVerifyBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
