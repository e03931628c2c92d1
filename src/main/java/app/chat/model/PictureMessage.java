package app.chat.model;

/** A picture to send. */
public class PictureMessage extends ChatMessage {

    public PictureMessage() {
        super(4);
    }
}
