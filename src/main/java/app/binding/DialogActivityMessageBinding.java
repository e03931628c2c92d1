package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_activity_message: the code reads none of its views. */
public class DialogActivityMessageBinding extends LayoutBinding {
    public DialogActivityMessageBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
