package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_send_video_call: the code reads none of its views. */
public class ChatItemSendVideoCallBinding extends LayoutBinding {
    public ChatItemSendVideoCallBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
