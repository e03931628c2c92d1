package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_all_history, whose views the code does not look up. */
public class ItemAllHistoryBinding extends LayoutBinding {
    public ItemAllHistoryBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
