/*
 * Binds one coin SKU row in the general recharge dialog: the price, the coin count with any bonus
 * highlighted, a VIP reward line and a tag view. Taps on the row or on the price go to the click
 * listener passed in. The VIP line uses months first, then days, and is hidden when neither is
 * set.
 */
package com.lorvavan.chat.module.billing.ui.coin;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import app.binding.RechargeItemBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

public final class RechargeItemBinder extends BaseBinderAdapter<SkuItem, RechargeItemBinding> {

    /**
     * Supplied by RechargeDialogFragment; if it is null, taps do nothing.
     */
    public final OnItemClickListener<SkuItem> itemClickListener;

    public RechargeItemBinder(OnItemClickListener<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_item_dialog_recharge;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void onBind(BaseViewHolder<RechargeItemBinding> holder, final SkuItem item) {
        super.onBind(holder, item);

        RechargeItemBinding binding = holder.binding;
        binding.tvPrice.setText(item.getPrice());

        CharSequence coinsText;
        // A zero or negative reward shows just the coin count.
        if (item.getRewardCounts() <= 0) {
            coinsText = String.valueOf(item.getCounts());
        } else {
            String count = String.valueOf(item.getCounts());
            String fullText = App.instance.getResources().getString(R.string.coins_desc, count, String.valueOf(item.getRewardCounts()));
            SpannableString spannable = new SpannableString(fullText);
            // The color span runs from count.length() to the end of the text. With counts 1000 and
            // reward 200 it colors from index 4 on, so it lines up with the bonus part only if
            // coins_desc starts with the count.
            spannable.setSpan(new ForegroundColorSpan(App.instance.getResources().getColor(R.color.dialog_reward_coins_color_1)),
                    count.length(), fullText.length(), 0);
            coinsText = spannable;
        }
        binding.tvCoins.setText(coinsText);
        // The root and the price both start the same purchase, so the listener's debounce stops
        // two quick taps from starting two purchases.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        binding.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });

        int rewardVipMonth = item.getRewardVipMonths();
        TextView vipTextView = binding.tvVip;
        // Months take priority over days: a SKU with both set shows only the months text.
        if (rewardVipMonth != 0) {
            int monthValue = item.getRewardVipMonths();
            // At 1200 months or more the lifetime text replaces the count, so 1200 shows the
            // lifetime text while 12 shows a formatted month count.
            if (monthValue >= 1200) {
                vipTextView.setText(R.string.free_lifetime_vip);
            } else {
                // One month uses the singular string and any other nonzero value uses the plural
                // one; the chosen text is then formatted with monthValue.
                String fullText = (monthValue == 1) ?
                        vipTextView.getResources().getString(R.string.free_month_vip_one, monthValue) : vipTextView.getResources().getString(R.string.free_month_vip);
                vipTextView.setText(String.format(fullText, monthValue));
            }
        } else if (item.getRewardVipDays() != 0) {
            vipTextView.setText(String.format(vipTextView.getResources().getString(R.string.free_days_vip), item.getRewardVipDays()));
        } else {
            // With no months and no days, the VIP line is hidden.
            vipTextView.setVisibility(View.GONE);
        }

        // The tag view receives the whole item.
        binding.skuTagView.setSkuItem(item);
    }
}
