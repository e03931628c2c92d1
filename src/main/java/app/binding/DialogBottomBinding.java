package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_bottom: the code reads none of its views. */
public class DialogBottomBinding extends LayoutBinding {
    public DialogBottomBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
