package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_vip_gift: the code reads none of its views. */
public class DialogVipGiftBinding extends LayoutBinding {
    public DialogVipGiftBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogVipGiftBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
