package app.main.core.module.chat.history.binder.message.model;

import app.main.core.module.chat.history.binder.message.CallEvent;

/**
 * A picture row (type 2).
 */
public class PictureMessage extends CallEvent {

    public String imageUrl;
    public String thumbnailUrl;
    public String thumbnailPath;
    public String resourcesPath;
    public boolean isPrivate;
    public int price;
}
