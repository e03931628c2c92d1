package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A short video row (type 16), which may be locked until the user pays to unlock it.
 */
public class ShortVideoMessage extends CallEvent {

    public String videoUrl;
    public String thumbnailUrl;
    public String thumbnailPath;
    public String resourcesPath;
    public boolean locked;
    public String mediaKey;
    public String messageId;
    public String ownerJid;
    public int unlockPrice;
    public int price;
}
