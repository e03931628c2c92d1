package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.recycler.binding.BaseBindingItem;

/**
 * {@link BaseBindingItem} under the names that the rows of the app's other lists give its three
 * steps: the layout (getLayoutRes, getItemLayout), the variable the item is set into (getViewType,
 * getItemType, getItemViewType, getType) and the binding of a row (bindItem, bindRow, onBind,
 * onBindItem, bindViewHolder), with createHolder for the holder. Each name hands on to the next,
 * so a row overrides the one it names and its super call still sets the item.
 */
public abstract class BaseBinderAdapter<T, VDB extends ViewDataBinding> extends BaseBindingItem<T, VDB> {

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return getItemLayout();
    }

    public int getItemLayout() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    @Override
    public int getVariableId() {
        return getViewType();
    }

    public int getViewType() {
        return getItemType();
    }

    public int getItemType() {
        return getItemViewType();
    }

    public int getItemViewType() {
        return getType();
    }

    /** Variable 0 is no variable: the row sets its views itself. */
    public int getType() {
        return 0;
    }

    @Override
    public BaseViewHolder<VDB> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    public BaseViewHolder<VDB> createHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.onCreateViewHolder(inflater, parent);
    }

    @Override
    public void bind(BaseViewHolder<VDB> holder, T item) {
        bindItem(holder, item);
    }

    public void bindItem(BaseViewHolder<VDB> holder, T item) {
        bindRow(holder, item);
    }

    public void bindRow(BaseViewHolder<VDB> holder, T item) {
        onBind(holder, item);
    }

    public void onBind(BaseViewHolder<VDB> holder, T item) {
        onBindItem(holder, item);
    }

    public void onBindItem(BaseViewHolder<VDB> holder, T item) {
        bindViewHolder(holder, item);
    }

    public void bindViewHolder(BaseViewHolder<VDB> holder, T item) {
        super.bind(holder, item);
    }
}
