/*
 * Holds the asked gift's id, price and names, the request's text and title, and whether it came
 * from an activity or was replied to.
 */
package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * An anchor's ask-for-gift row (type 19).
 */
public class DemandGiftMessage extends CallEvent {

    public String giftId;
    public String text;
    public boolean fromActivity;
    public boolean replied;
    public int price;
    public String title;
    public String formattedGiftName;
}
