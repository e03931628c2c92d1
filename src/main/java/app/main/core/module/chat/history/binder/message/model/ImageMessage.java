package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A picture row that may be locked until the user pays to unlock it.
 */
public class ImageMessage extends CallEvent {

    public String imageUrl;
    public boolean locked;
    public String mediaKey;
    public String messageId;
    public String ownerJid;
    public int unlockPrice;
}
