/*
 * One selectable payment choice for UpiItemAdapter. The key is fixed when it is created, while the
 * label, icon and selected flag can change.
 */
package com.lorvavan.chat.module.billing.ui.intent;

import android.graphics.drawable.Drawable;

public final class PaymentOption {
    public String label;
    public final String key;
    public boolean selected;
    public Drawable icon;

    public PaymentOption(String key, boolean selected) {
        this.key = key;
        this.selected = selected;
    }
}
