package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_receiver_gift: the code reads none of its views. */
public class ChatItemReceiverGiftBinding extends LayoutBinding {
    public ChatItemReceiverGiftBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
