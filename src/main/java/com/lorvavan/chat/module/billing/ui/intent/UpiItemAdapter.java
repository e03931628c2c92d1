/*
 * Adapter for a list of PaymentOption rows built on BaseBinderAdapter. Each bind sets the option's
 * icon at 30 by 30 dp, its label and its selected state, and sends row clicks to the listener with
 * the bound option. There is one view type.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import app.binding.UpiItemSelectLayoutBinding;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;


public final class UpiItemAdapter extends BaseBinderAdapter<PaymentOption, UpiItemSelectLayoutBinding> {
    public final OnItemClickListener<PaymentOption> itemClickListener;

    public UpiItemAdapter(OnItemClickListener<PaymentOption> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.upi_item_select_layout;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder<UpiItemSelectLayoutBinding> holder, PaymentOption data) {
        super.bindViewHolder(holder, data);
        Drawable icon = data.icon;
        if (data.icon != null) {
            RoundedImageView imageView = holder.binding.iconView;
            // The icon's bounds are set to a 30 dp square before it goes into the image view.
            icon.setBounds(new Rect(0, 0, DimenUtils.dpToPx(30), DimenUtils.dpToPx(30)));
            imageView.setImageDrawable(icon);
        } else {
            holder.binding.iconView.setImageDrawable(null);
        }
        // An empty label or a null icon clears that view.
        if (!TextUtils.isEmpty(data.label)) {
            holder.binding.nameText.setText(data.label);
        } else {
            holder.binding.nameText.setText("");
        }

        // The row root's selected state follows the option, so the layout's drawable state can
        // show the choice.
        holder.binding.getRoot().setSelected(data.selected);
        holder.binding.getRoot().setOnClickListener(v -> {
            // With a null listener, row clicks are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(data);
            }
        });

    }

    @Override
    public final int getViewType() {
        // Every row uses view type 0, since there is only one layout.
        return 0;
    }
}
