package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/item_like_action_msg, whose views the code does not look up. */
public class ItemLikeActionMsgBinding extends LayoutBinding {
    public ItemLikeActionMsgBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
