package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_transparent_actions: the code reads none of its views. */
public class FilterCapturer extends LayoutBinding {
    public FilterCapturer(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
