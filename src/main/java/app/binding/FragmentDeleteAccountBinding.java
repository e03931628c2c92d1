package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_delete_account: the code reads none of its views. */
public class FragmentDeleteAccountBinding extends LayoutBinding {
    public FragmentDeleteAccountBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
