package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds chat_item_send_demand_gift: the code reads none of its views. */
public class ChatItemSendDemandGiftBinding extends LayoutBinding {
    public ChatItemSendDemandGiftBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
