package com.lorvavan.chat.module.live.fragment;

import android.view.View;

import com.lorvavan.chat.module.billing.ui.coin.BuyCoinActivity;
import com.lorvavan.chat.module.mine.MineFragment;

/**
 * Only a nonzero button type opens the coin shop. Clicks with type 0 are ignored.
 */
public final class CoinShopClickListener implements View.OnClickListener {

    public final int buttonType;

    public CoinShopClickListener(int buttonType) {
        this.buttonType = buttonType;
    }

    @Override
    public final void onClick(View v) {
        switch (buttonType) {
            case 0: {
                // type 0 has no action
                int DEFAULT_STATE2 = VideoChatFragment.DEFAULT_STATE2;
                break;
            }

            default: {
                int DEFAULT_TYPE = MineFragment.DEFAULT_TYPE;
                // Every nonzero type opens the same shop with both sources set to "me".
                BuyCoinActivity.start(v.getContext(), "me", "me");
                break;
            }
        }
    }
}
