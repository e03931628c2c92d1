package app.live.chat.module.message.event;

import app.chat.model.ChatMessage;

/** An anchor's ask for a gift (kind 3): the gift asked for; the price is the gift's. */
public class DemandMessage extends ChatMessage {

    public String giftId;

    public DemandMessage() {
        super(3);
    }
}
