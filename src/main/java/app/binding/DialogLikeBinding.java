package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_like: the code reads none of its views. */
public class DialogLikeBinding extends LayoutBinding {
    public DialogLikeBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
