package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_maintanance_prepare_dialog: the code reads none of its views. */
public class FragmentMaintanancePrepareDialogBinding extends LayoutBinding {
    public FragmentMaintanancePrepareDialogBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
