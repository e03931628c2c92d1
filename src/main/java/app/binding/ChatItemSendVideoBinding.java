package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_send_video: the code reads none of its views. */
public class ChatItemSendVideoBinding extends LayoutBinding {
    public ChatItemSendVideoBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
