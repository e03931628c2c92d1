package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_connection_conflict: the code reads none of its views. */
public class DialogConnectionConflictBinding extends LayoutBinding {
    public DialogConnectionConflictBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
