package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_send_gift: the code reads none of its views. */
public class ChatItemSendGiftBinding extends LayoutBinding {
    public ChatItemSendGiftBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
