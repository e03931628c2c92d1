package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/layout_show_support, whose views the code does not look up. */
public class LayoutShowSupportBinding extends LayoutBinding {
    public LayoutShowSupportBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
