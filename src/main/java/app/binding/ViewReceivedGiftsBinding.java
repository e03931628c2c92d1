package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_received_gifts, whose views the code does not look up. */
public class ViewReceivedGiftsBinding extends LayoutBinding {
    public ViewReceivedGiftsBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
