package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds consume_free_message_remain_item: the code reads none of its views. */
public class ConsumeFreeMessageRemainItemBinding extends LayoutBinding {
    public ConsumeFreeMessageRemainItemBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
