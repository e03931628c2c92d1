package com.lorvavan.chat.module.billing.ui.coin.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A view made of one binding layout (getBindLayout), inflated into it when it is made; init then
 * sets it up, and bindData shows an item in it.
 */
public abstract class BaseView<B extends ViewDataBinding, D> extends FrameLayout {
    public B mDataBinding;

    public BaseView(Context context) {
        super(context);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getBindLayout(), this, true);
        init();
    }

    public abstract int getBindLayout();

    public abstract void init();

    public abstract void bindData(D data);
}
