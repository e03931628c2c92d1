package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_select_country, whose views the code does not look up. */
public class ItemSelectCountryBinding extends LayoutBinding {
    public ItemSelectCountryBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
