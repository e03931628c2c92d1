package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_retry: the code reads none of its views. */
public class DialogRetryBinding extends LayoutBinding {
    public DialogRetryBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
