package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_send_voice: the code reads none of its views. */
public class ChatItemSendVoiceBinding extends LayoutBinding {
    public ChatItemSendVoiceBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
