package com.lorvavan.chat.module.billing.ui.intent;

/**
 * Plain mutable row for one payment channel; selected is flipped in place on the shared object.
 */
public final class ChannelItem {

    // 支付渠道ID
    public int id;
    // 支付渠道类型
    public int type;
    // 赠送币数量
    public int rewardCoins;
    // 渠道名字
    public String name;
    // 是否选中
    public boolean selected;
}
