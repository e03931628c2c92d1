package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/message_header, whose views the code does not look up. */
public class MessageHeaderBinding extends LayoutBinding {
    public MessageHeaderBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
