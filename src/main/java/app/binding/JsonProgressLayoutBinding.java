package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/json_progress_layout, whose views the code does not look up. */
public class JsonProgressLayoutBinding extends LayoutBinding {
    public JsonProgressLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
