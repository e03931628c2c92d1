package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_receiver_video: the code reads none of its views. */
public class ChatItemReceiverVideoBinding extends LayoutBinding {
    public ChatItemReceiverVideoBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ChatItemReceiverVideoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
