/*
 * Holds the sent gift's id, price, type and names, its source and sid, and whether it is a VIP
 * gift or an asked-for one.
 */
package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A gift row (type 13).
 */
public class GiftMessage extends CallEvent {

    public String propId;
    public int price;
    public boolean vip;
    public boolean askFor;
    public String source;
    public String sid;
    public String giftTitle;
    public String formattedGiftName;
    public String giftType;
}
