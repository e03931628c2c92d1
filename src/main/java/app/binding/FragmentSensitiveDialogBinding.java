package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_sensitive_dialog: the code reads none of its views. */
public class FragmentSensitiveDialogBinding extends LayoutBinding {
    public FragmentSensitiveDialogBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
