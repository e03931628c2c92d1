/*
 * Binds one coin SKU row in the live recharge list. It shows the price and the coin count, with
 * any bonus highlighted, and sends taps on the row or on the price to the click listener it was
 * built with.
 */
package com.lorvavan.chat.module.billing.ui.coin;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import binder.BaseBinderAdapter;
import binder.BaseViewHolder;
import app.binding.CoinPriceBaseBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.billing.model.SkuItem;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

public final class LiveRechargeItemBinder extends BaseBinderAdapter<SkuItem, CoinPriceBaseBinding> {

    /**
     * Supplied by LiveRechargeAdapter; if it is null, taps do nothing.
     */
    public final OnItemClickListener<SkuItem> itemClickListener;

    public LiveRechargeItemBinder(OnItemClickListener<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_item_live_dialog_recharge;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void onBind(BaseViewHolder<CoinPriceBaseBinding> holder, final SkuItem item) {
        super.onBind(holder, item);

        CoinPriceBaseBinding binding = holder.binding;
        binding.tvPrice.setText(item.getPrice());

        CharSequence coinsText;
        // With no bonus (zero or negative reward), only the plain coin count is shown.
        if (item.getRewardCounts() <= 0) {
            coinsText = String.valueOf(item.getCounts());
        } else {
            String count = String.valueOf(item.getCounts());
            String fullText = App.instance.getResources().getString(R.string.coins_desc, count, String.valueOf(item.getRewardCounts()));
            SpannableString spannable = new SpannableString(fullText);
            // The color span runs from count.length() to the end of the text. With counts 100 and
            // reward 20 it covers index 3 onward, so it lines up with the bonus only when
            // coins_desc starts with the count.
            spannable.setSpan(new ForegroundColorSpan(App.instance.getResources().getColor(R.color.reward_coins_color_01)),
                    count.length(), fullText.length(), 0);
            coinsText = spannable;
        }
        binding.tvCoins.setText(coinsText);
        // The whole row and the price view both lead to the same purchase path, so the listener's
        // own debounce stops two quick taps from starting two purchases.
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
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
    }
}
