/*
 * Styles a small white tag and turns an item's discount into the tag's text and visibility.
 */
package com.lorvavan.chat.module.billing.ui.coin.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvavan.chat.module.billing.model.SkuItem;
import com.parau.videochat.R;

/**
 * The tag on a store item: the share taken off its price ("10% OFF"), or "BEST" for the best
 * offer; an item with no discount shows none.
 */
public class SkuItemFlagView extends AppCompatTextView {

    public SkuItemFlagView(Context context) {
        this(context, null);
    }

    public SkuItemFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // This is 4dp in pixels; the sides get twice that and the top and bottom half, so at
        // density 2 the padding is 16px and 4px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        setBackgroundResource(R.drawable.bg_sku_flag);
        setVisibility(GONE);
    }

    public void setSkuItem(SkuItem skuItem) {
        // A null item counts as no discount and hides the tag; -1 is matched exactly before the
        // positive test, so any other negative value also hides it.
        float discount = skuItem == null ? 0f : skuItem.getDiscount();
        if (discount == -1f) {
            setText(R.string.sku_flag_best);
            setVisibility(VISIBLE);
        } else if (discount > 0f) {
            // The fraction becomes a whole percent: 0.15 shows 15, and 0.125 rounds to 13.
            setText(getResources().getString(R.string.sku_flag_off, Math.round(discount * 100)));
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
