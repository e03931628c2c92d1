package app.live.chat.module.message.event;

import app.chat.core.module.chat.gift.GiftSendParams;
import app.chat.core.module.chat.gift.GiftSender;
import app.chat.model.ChatMessage;
import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * The anchor's chat screen as its gift panel and rows reach it: a gift picked in the panel is
 * not given but asked for, so it comes to {@link #onGiftChosen} as a demand.
 */
public interface ChatItemHost extends GiftSender {

    void onGiftChosen(ChatMessage message);

    /** A row was selected or unselected. */
    void onMessageSelected(CallEvent message, boolean selected);

    /** The input bar was shown or hidden. */
    void onInputVisibilityChanged(boolean visible);

    @Override
    default void sendGift(GiftSendParams params) {
        DemandMessage demand = new DemandMessage();
        demand.giftId = params.propId;
        demand.price = params.gemsPrice;
        onGiftChosen(demand);
    }
}
