package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_receiver_manager: the code reads none of its views. */
public class ChatItemReceiverManagerBinding extends LayoutBinding {
    public ChatItemReceiverManagerBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
