package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_skip: the code reads none of its views. */
public class DialogSkipBinding extends LayoutBinding {
    public DialogSkipBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
