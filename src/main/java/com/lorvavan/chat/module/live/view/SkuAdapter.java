/*
 * Binds purchasable coin packages into a grid cell. Each bind reads the selection from the owning
 * SelectionAdapter, picks an icon by priority, and builds count text with a coloured reward part.
 * It also shows a discount or badge state, a VIP reward line, and the price on the buy button.
 * Clicks on the whole cell or on the buy button both go to the listener. The cell height comes
 * from the parent captured in createHolder, once that parent has a height.
 */
package com.lorvavan.chat.module.live.view;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import app.binding.MessageSkuItemBinding;
import selection.SelectionAdapter;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

/**
 * Message SKU item adapter
 */

public final class SkuAdapter extends BaseBinderAdapter<SkuItem, MessageSkuItemBinding> {

    public final OnItemClickListener<SkuItem> clickListener;

    public ViewGroup parentView;

    public SkuAdapter(OnItemClickListener<SkuItem> listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getItemLayout() {
        return R.layout.message_sku_item;
    }

    @Override
    public BaseViewHolder<MessageSkuItemBinding> createHolder(LayoutInflater inflater, ViewGroup parent) {
        // Stored so adjustItemSize can measure the parent when items are bound.
        this.parentView = parent;
        return super.createHolder(inflater, parent);
    }

    @Override
    public void bindItem(BaseViewHolder<MessageSkuItemBinding> holder, SkuItem item) {
        super.bindItem(holder, item);
        MessageSkuItemBinding binding = holder.binding;

        int position = holder.getAdapterPosition();
        // The owning adapter must be a SelectionAdapter. Selection is looked up by the holder's
        // current adapter position.
        boolean isSelected = ((SelectionAdapter) getAdapter()).selection.selectedPositions.contains(position);

        int icon;
        // Priorities 1 to 4 each map to their own drawable. Any other value, including 0 or a
        // negative one, uses the default drawable.
        switch (item.getPriority()) {
            case 1:
                icon = 2131231270;
                break;

            case 2:
                icon = 2131231271;
                break;

            case 3:
                icon = 2131231272;
                break;

            case 4:
                icon = 2131231273;
                break;

            default:
                icon = 2131231274;
                break;
        }
        binding.iconView.setImageResource(icon);

        CharSequence countText;
        if (item.getRewardCounts() <= 0) {
            countText = String.valueOf(item.getCounts());
        } else {
            String format = App.instance.getString(R.string.coins_desc
                    , String.valueOf(item.getCounts()), String.valueOf(item.getRewardCounts()));
            SpannableString ss = new SpannableString(format);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(App.instance.getResources().getColor(R.color.coins_reward));
            // Colours from just past the count to the end. With counts 100 the span starts at
            // index 4, skipping the three digits and the one character after them.
            ss.setSpan(colorSpan, String.valueOf(item.getCounts()).length() + 1, ss.length(), 0);
            countText = ss;
        }
        binding.countText.setText(countText);

        CharSequence priceText = item.getPrice();
        binding.buyButton.setText(priceText);

        // A positive discount is a fraction shown as a truncated percentage, so 0.25 displays 25%.
        // A value of -1 selects the badge style instead of a percentage, and any other value hides
        // the discount background.
        if (item.getDiscount() > 0) {
            binding.discountBackground.setBackgroundResource(2131231675);
            binding.discountBackground.setVisibility(View.VISIBLE);
            binding.normalBadge.setVisibility(View.GONE);
            binding.discountText.setVisibility(View.VISIBLE);
            binding.discountLabel.setVisibility(View.VISIBLE);
            binding.discountText.setText((int) (item.getDiscount() * 100) + "%");
        } else if (item.getDiscount() == -1) {
            binding.discountBackground.setBackgroundResource(2131231671);
            binding.discountBackground.setVisibility(View.VISIBLE);
            binding.normalBadge.setVisibility(View.VISIBLE);
            binding.discountText.setVisibility(View.GONE);
            binding.discountLabel.setVisibility(View.GONE);
        } else {
            binding.discountBackground.setVisibility(View.GONE);
        }

        if (isSelected) {
            binding.selectorView.setBackgroundResource(R.drawable.bg_round_rectangle_check);
        } else {
            binding.selectorView.setBackgroundResource(R.drawable.bg_round_rectangle_selector);
        }

        if (item.getRewardVipMonths() > 0 || item.getRewardVipDays() > 0) {
            binding.vipText.setVisibility(View.VISIBLE);
            // Months from 1 to 1199 show a month count, and 1200 or more show the lifetime text.
            // Days are used only when months are not positive.
            if (item.getRewardVipMonths() > 0 && item.getRewardVipMonths() < 1200) {
                binding.vipText.setText(App.instance.getString(R.string.free_month_vip, item.getRewardVipMonths()));
            } else if (item.getRewardVipMonths() >= 1200) {
                binding.vipText.setText(App.instance.getString(R.string.free_lifetime_vip));
            } else {
                binding.vipText.setText(App.instance.getString(R.string.free_days_vip, item.getRewardVipDays()));
            }
        } else {
            binding.vipText.setVisibility(View.GONE);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SkuAdapter.this.clickListener != null) {
                    SkuAdapter.this.clickListener.onItemClick(item);
                }
            }
        };
        // One listener serves both the cell and the buy button, so either click reports the same
        // item.
        binding.getRoot().setOnClickListener(clickListener);
        binding.buyButton.setOnClickListener(clickListener);

        adjustItemSize(holder.itemView);
    }


    private void adjustItemSize(View itemView) {
        if (parentView != null && parentView.getHeight() > 0) {
            // Two rows share the parent height after three 8dp gaps. A 600px parent at 3px per dp
            // gives (600 - 72) / 2 = 264px.
            int targetHeight = (parentView.getHeight() - DimenUtils.dp2px(8) * 3) / 2;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Unlike PropAdapter, the height is reassigned on every bind, even when it has not
            // changed.
            layoutParams.height = targetHeight;
            itemView.setLayoutParams(layoutParams);
        }
    }

}
