package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/popwindow_message_long_click, whose views the code does not look up. */
public class PopwindowMessageLongClickBinding extends LayoutBinding {
    public PopwindowMessageLongClickBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
