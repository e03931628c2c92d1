package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_pay_help, whose views the code does not look up. */
public class ViewPayHelpBinding extends LayoutBinding {
    public ViewPayHelpBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
