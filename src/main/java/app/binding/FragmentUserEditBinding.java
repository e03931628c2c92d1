package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/fragment_user_edit, whose views the code does not look up. */
public class FragmentUserEditBinding extends LayoutBinding {
    public FragmentUserEditBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
