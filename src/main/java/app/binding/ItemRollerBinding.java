package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_roller, whose views the code does not look up. */
public class ItemRollerBinding extends LayoutBinding {
    public ItemRollerBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
