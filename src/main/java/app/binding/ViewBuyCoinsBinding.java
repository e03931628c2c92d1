package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_buy_coins, whose views the code does not look up. */
public class ViewBuyCoinsBinding extends LayoutBinding {
    public ViewBuyCoinsBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
