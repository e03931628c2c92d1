package app.chat.core.module.chat.gift;

/** Sends the gifts the gift panel picks. */
public interface GiftSender {

    void sendGift(GiftSendParams params);
}
