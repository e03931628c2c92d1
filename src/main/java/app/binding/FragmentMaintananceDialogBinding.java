package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_maintanance_dialog: the code reads none of its views. */
public class FragmentMaintananceDialogBinding extends LayoutBinding {
    public FragmentMaintananceDialogBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
