package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/radio_group_profile, whose views the code does not look up. */
public class RadioGroupProfileBinding extends LayoutBinding {
    public RadioGroupProfileBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
