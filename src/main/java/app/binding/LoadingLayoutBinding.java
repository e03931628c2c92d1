package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/loading_layout, whose views the code does not look up. */
public class LoadingLayoutBinding extends LayoutBinding {
    public LoadingLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
