package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/vip_sub_new_item_layout, whose views the code does not look up. */
public class VipSubNewItemLayoutBinding extends LayoutBinding {
    public VipSubNewItemLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
