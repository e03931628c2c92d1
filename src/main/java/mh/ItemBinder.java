package mh;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** A list row inflated from a layout through data binding; a subclass shows each item in it. */
public abstract class ItemBinder {
    public final ViewDataBinding dataBinding;
    public final ItemHolder holder;

    public ItemBinder(ViewGroup parent, int layoutId) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        holder = new ItemHolder(this);
    }

    public abstract void bind(int position, Object item);
}
