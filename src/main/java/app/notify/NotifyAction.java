package app.notify;

/**
 * What a notification is about, carried in its payload under "notify_action" (a push names the
 * same keys).
 */
public enum NotifyAction {
    ACTION_CALL("call"),
    VIDEO_CHAT_CONTINUE("video_chat_continue"),
    XMPP_ACTION_MESSAGE_ADD("message_add"),
    XMPP_ACTION_ANCHOR_MISSED_CALL("anchor_missed_call"),
    XMPP_ACTION_ANCHOR_LIKE_ME("anchor_like_me"),
    XMPP_ACTION_ANCHOR_ONLINE("anchor_online"),
    XMPP_ACTION_CHARMING("charming"),
    XMPP_ACTION_TOP_GIVER("top_giver");

    public final String key;

    NotifyAction(String key) {
        this.key = key;
    }
}
