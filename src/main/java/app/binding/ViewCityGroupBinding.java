package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_city_group, whose views the code does not look up. */
public class ViewCityGroupBinding extends LayoutBinding {
    public ViewCityGroupBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
