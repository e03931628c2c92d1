package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_web_jump, whose views the code does not look up. */
public class ItemWebJumpBinding extends LayoutBinding {
    public ItemWebJumpBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
