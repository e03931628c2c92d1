package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_count_down, whose views the code does not look up. */
public class ViewCountDownBinding extends LayoutBinding {
    public ViewCountDownBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
