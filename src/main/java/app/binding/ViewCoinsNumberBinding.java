package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_coins_number, whose views the code does not look up. */
public class ViewCoinsNumberBinding extends LayoutBinding {
    public ViewCoinsNumberBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
