package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_buy_coins: the code reads none of its views. */
public class ActivityBuyCoinsBinding extends LayoutBinding {
    public ActivityBuyCoinsBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActivityBuyCoinsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
