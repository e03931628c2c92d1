package app.chat.model;

/** A recorded voice message to send. */
public class AudioMessage extends ChatMessage {

    public String voicePath;
    public long duration;

    public AudioMessage() {
        super(1);
    }
}
