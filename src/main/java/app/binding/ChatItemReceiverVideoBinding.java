package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_receiver_video: the code reads none of its views. */
public class ChatItemReceiverVideoBinding extends LayoutBinding {
    public ChatItemReceiverVideoBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
