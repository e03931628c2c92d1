package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_receiver_demand_gift: the code reads none of its views. */
public class ChatItemReceiverDemandGiftBinding extends LayoutBinding {
    public ChatItemReceiverDemandGiftBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
