package app.main.core.module.chat.history.binder.message.model;

/**
 * A picture row (type 2): the chat's lockable picture, which a tap opens, or offers to unlock while
 * it is private.
 */
public class PictureMessage extends ImageMessage {

    public String thumbnailUrl;
    public String thumbnailPath;
    public String resourcesPath;
    public boolean isPrivate;
    public int price;
}
