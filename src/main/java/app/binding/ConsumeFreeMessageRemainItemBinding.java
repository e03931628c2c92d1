package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds consume_free_message_remain_item: the code reads none of its views. */
public class ConsumeFreeMessageRemainItemBinding extends LayoutBinding {
    public ConsumeFreeMessageRemainItemBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ConsumeFreeMessageRemainItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
