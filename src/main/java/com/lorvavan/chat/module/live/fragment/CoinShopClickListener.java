/*
 * Click handler that opens the coin purchase screen, passing "me" for both arguments, for any
 * button type except 0, which does nothing.
 */
package com.lorvavan.chat.module.live.fragment;

import android.view.View;

import com.lorvavan.chat.module.billing.ui.coin.BuyCoinActivity;

public final class CoinShopClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; 0 turns the click into a no-op, and every other value opens the shop.
     */
    public final int buttonType;

    public CoinShopClickListener(int buttonType) {
        this.buttonType = buttonType;
    }

    @Override
    public final void onClick(View v) {
        switch (buttonType) {
            case 0: {
                // type 0 has no action
                break;
            }

            default: {
                BuyCoinActivity.start(v.getContext(), "me", "me");
                break;
            }
        }
    }
}
