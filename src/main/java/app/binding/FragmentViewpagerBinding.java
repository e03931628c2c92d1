package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/fragment_viewpager, whose views the code does not look up. */
public class FragmentViewpagerBinding extends LayoutBinding {
    public FragmentViewpagerBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
