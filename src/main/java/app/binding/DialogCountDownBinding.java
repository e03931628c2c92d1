package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_count_down: the code reads none of its views. */
public class DialogCountDownBinding extends LayoutBinding {
    public DialogCountDownBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
