package app.chat.model;

/** A short video to send. */
public class VideoMessage extends ChatMessage {

    public VideoMessage() {
        super(6);
    }
}
