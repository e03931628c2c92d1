package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_vip_gift: the code reads none of its views. */
public class DialogVipGiftBinding extends LayoutBinding {
    public DialogVipGiftBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
