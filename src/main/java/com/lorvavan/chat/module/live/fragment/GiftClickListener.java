/*
 * Handles a tap on the demanded-gift view by logging the click and comparing the prop's gem price
 * with the current gem balance. When the balance falls short, it opens the fragment's recharge
 * view with a NeedCoinsCallback carrying the shortfall. Otherwise it passes a
 * GiftPurchaseCallback, whose onResult sends the gift, to the fragment's animateIfAtOrigin.
 */
package com.lorvavan.chat.module.live.fragment;

import android.view.View;

import app.analytics.EventLogger;
import app.session.BalanceManager;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class GiftClickListener implements View.OnClickListener {
    public final VideoChatFragment fragment;
    public final VCProto.VPBProp prop;

    public GiftClickListener(VideoChatFragment fragment, VCProto.VPBProp prop) {
        this.fragment = fragment;
        this.prop = prop;
    }

    @Override
    public void onClick(View view) {
        VideoChatFragment chatFragment = this.fragment;
        EventLogger.logSendGiftMessage(chatFragment.currentPrompt, chatFragment.contactJid, "video_chat");
        VideoChatFragment f = this.fragment;

        long price = this.prop.gemsPrice;

        long gemsCount = BalanceManager.getGemsBalance();
        // Shortfall in gems: a price of 100 with a balance of 60 gives 40 and opens recharge. A
        // balance of 100 or more gives zero or less and takes the purchase path.
        long missing = price - gemsCount;
        boolean needRecharge = (missing > 0);
        if (needRecharge) {
            NeedCoinsCallback cb = new NeedCoinsCallback(this, missing);
            f.showRechargeView(cb, "");
        } else {
            f.animateIfAtOrigin(new GiftPurchaseCallback(this));
        }
    }
}
