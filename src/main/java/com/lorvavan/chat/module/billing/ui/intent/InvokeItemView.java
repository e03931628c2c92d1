/*
 * Row view for one payment channel in PaymentSelectFragment's list. updateView binds a
 * ChannelItem's checked state, icon and reward coins, and installs a click handler for that item.
 * A click on an unchecked row tells the listener and then checks the row. A click on a checked row
 * does nothing.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.InvokeItemLayoutBinding;

import com.bumptech.glide.RequestManager;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;


import java.util.Locale;

public class InvokeItemView extends FrameLayout {

    private OnItemClickListener<ChannelItem> itemClickListener;
    private InvokeItemLayoutBinding dataBinding;
    private boolean isVip;
    /**
     * The Glide target of the current icon load. It is cleared on every bind, so a load started
     * for an earlier item cannot land in a recycled row.
     */
    private com.bumptech.glide.request.target.CustomTarget<Drawable> iconTarget;

    public InvokeItemView(Context context,
                          OnItemClickListener<ChannelItem> itemClickListener,
                          boolean isAvailable) {
        super(context);
        this.isVip = isAvailable;
        this.itemClickListener = itemClickListener;

        // Full width and wrapped height, so the row fits a vertical list.
        setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
        dataBinding = (InvokeItemLayoutBinding) DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.invoke_item_layout, this, true);
    }

    public static void dispatchClick(InvokeItemView itemView, ChannelItem channelItem, View view) {
        itemView.handleClick(channelItem, view);
    }

    private void handleClick(final ChannelItem channelItem, View view) {
        // The listener runs before the box is checked. In PaymentSelectFragment it marks the
        // selection and rebinds every row, which sets the checked state again from the item.
        if (!dataBinding.checkBox.isChecked()) {
            itemClickListener.onItemClick(channelItem);
            dataBinding.checkBox.setChecked(!dataBinding.checkBox.isChecked());
            return;
        }
    }

    public void updateView(ChannelItem channelItem) {
        dataBinding.checkBox.setChecked(channelItem.selected);
        // Both the view and the earlier custom target are cleared before a new load, since rows
        // are reused for other items.
        com.bumptech.glide.Glide.with(dataBinding.iconView).clear(dataBinding.iconView);
        com.bumptech.glide.Glide.with(dataBinding.iconView).clear(iconTarget);
        iconTarget = null;
        // A non-empty name is loaded by Glide. The resource given by id shows until the load
        // finishes, and is used alone when name is empty.
        if (!TextUtils.isEmpty(channelItem.name)){
            dataBinding.iconView.setImageResource(channelItem.id);
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(dataBinding.iconView).load(channelItem.name);
            iconTarget = requestBuilder.into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    Drawable drawable = (Drawable) resource;
                    dataBinding.iconView.setImageDrawable(drawable);
                }

                // Clearing leaves the last drawable in place; the next bind resets the icon
                // anyway.
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }else {
            dataBinding.iconView.setImageResource(channelItem.id);
        }

        // Only positive rewards are shown; for example, 50 coins shows "+50". Locale.US keeps the
        // digits ASCII.
        if (channelItem.rewardCoins > 0) {
            dataBinding.rewardText.setText(String.format(Locale.US, "+%d", channelItem.rewardCoins));
            dataBinding.rewardText.setVisibility(View.VISIBLE);
        }else {
            dataBinding.rewardText.setVisibility(View.GONE);
        }
        dataBinding.rewardIcon.setVisibility(channelItem.rewardCoins > 0 ? View.VISIBLE : View.GONE);
        // Replaced on every bind, so a recycled row always reports the item it now shows.
        dataBinding.getRoot().setOnClickListener(v -> dispatchClick(this, channelItem, v));
        // Hint and badge are hidden on every bind.
        dataBinding.hintView.setVisibility(View.GONE);
        dataBinding.badgeView.setVisibility(View.GONE);
    }
}
