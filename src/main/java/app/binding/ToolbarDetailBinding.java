package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/toolbar_detail, whose views the code does not look up. */
public class ToolbarDetailBinding extends LayoutBinding {
    public ToolbarDetailBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
