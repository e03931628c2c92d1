package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/toolbar, whose views the code does not look up. */
public class ToolbarBinding extends LayoutBinding {
    public ToolbarBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
