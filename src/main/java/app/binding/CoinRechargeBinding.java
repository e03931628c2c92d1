package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The views of layout/messages_coin_recharge that the code reads. */
public abstract class CoinRechargeBinding extends LayoutBinding {
    public final RecyclerView list;

    protected CoinRechargeBinding(Object bindingComponent, View root, RecyclerView list) {
        super(bindingComponent, root);
        this.list = list;
    }
}
