package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_send_state, whose views the code does not look up. */
public class ViewSendStateBinding extends LayoutBinding {
    public ViewSendStateBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
