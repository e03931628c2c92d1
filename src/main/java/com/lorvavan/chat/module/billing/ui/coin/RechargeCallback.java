/*
 * Tells the caller when a recharge dialog closes or a purchase finishes.
 */
package com.lorvavan.chat.module.billing.ui.coin;

public interface RechargeCallback {

    // Dialog 关闭时调用
    void onClose();

    // 购买结果回调
    void onResult(boolean isSuccess);
}
