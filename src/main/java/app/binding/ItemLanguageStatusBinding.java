package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_language_status, whose views the code does not look up. */
public class ItemLanguageStatusBinding extends LayoutBinding {
    public ItemLanguageStatusBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
