package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/skuitem_flag_view, whose views the code does not look up. */
public class SkuitemFlagViewBinding extends LayoutBinding {
    public SkuitemFlagViewBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
