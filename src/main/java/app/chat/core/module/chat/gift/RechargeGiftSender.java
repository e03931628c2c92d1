package app.chat.core.module.chat.gift;

/**
 * A gift sender that can recharge first: before the gift panel opens its coin store for a gift
 * the user can't pay, the sender makes the panel ready (shows it).
 */
public interface RechargeGiftSender extends GiftSender {

    void prepareRecharge();
}
