package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding2.ChatReceiverBinding;

/** Binds chat_item_receiver_text: a received text, as ChatReceiverBinding lays it out. */
public class ChatItemReceiverTextBinding extends ChatReceiverBinding {

    public ChatItemReceiverTextBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
    }
}
