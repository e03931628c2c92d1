package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/layout_anchor_sms_status, whose views the code does not look up. */
public class LayoutAnchorSmsStatusBinding extends LayoutBinding {
    public LayoutAnchorSmsStatusBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
