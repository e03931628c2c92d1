package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_receiver_voice: the code reads none of its views. */
public class ChatItemReceiverVoiceBinding extends LayoutBinding {
    public ChatItemReceiverVoiceBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
