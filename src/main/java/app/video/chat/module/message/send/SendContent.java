package app.video.chat.module.message.send;

/** What the chat screen is asked to send, as its send observer reads it. */
public interface SendContent {

    /** True when the content holds a web link. */
    boolean hasLink();

    /** True when the send gate let it go out on one of the user's free messages. */
    boolean isFreeMessage();
}
