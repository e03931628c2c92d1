package app.chat.message.repository.meta.model;

/**
 * Per-row metadata holder that the history loader attaches to each row it builds.
 */
public class MessageMeta {
}
