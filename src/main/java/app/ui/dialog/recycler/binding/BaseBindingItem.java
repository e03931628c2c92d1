package app.ui.dialog.recycler.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.core.ui.dialog.recycler.multitype.ItemBinder;
import binder.BaseViewHolder;

/**
 * A binder whose row is a data-binding layout: it inflates {@link #getLayoutId()} and sets the
 * item into the variable {@link #getVariableId()}.
 */
public abstract class BaseBindingItem<T, VDB extends ViewDataBinding> extends ItemBinder<T, BaseViewHolder<VDB>> {

    public abstract int getLayoutId();

    public abstract int getVariableId();

    @Override
    public BaseViewHolder<VDB> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        VDB binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void bind(BaseViewHolder<VDB> holder, T item) {
        holder.binding.setVariable(getVariableId(), item);
        holder.binding.executePendingBindings();
    }
}
