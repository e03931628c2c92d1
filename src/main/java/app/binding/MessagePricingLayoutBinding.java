package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/message_pricing_layout, whose views the code does not look up. */
public class MessagePricingLayoutBinding extends LayoutBinding {
    public MessagePricingLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
