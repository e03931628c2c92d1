package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_buy_coins: the code reads none of its views. */
public class ActivityBuyCoinsBinding extends LayoutBinding {
    public ActivityBuyCoinsBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
