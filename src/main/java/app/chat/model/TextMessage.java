package app.chat.model;

/** A text to send. */
public class TextMessage extends ChatMessage {

    public String text;

    public TextMessage() {
        super(0);
    }
}
