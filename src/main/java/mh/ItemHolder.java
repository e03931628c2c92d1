package mh;

import androidx.recyclerview.widget.RecyclerView;

/** A list row whose item is shown by its binder. */
public class ItemHolder extends RecyclerView.ViewHolder {
    public final ItemBinder binder;

    public ItemHolder(ItemBinder binder) {
        super(binder.dataBinding.getRoot());
        this.binder = binder;
    }
}
