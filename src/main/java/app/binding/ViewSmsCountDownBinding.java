package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_sms_count_down, whose views the code does not look up. */
public class ViewSmsCountDownBinding extends LayoutBinding {
    public ViewSmsCountDownBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
