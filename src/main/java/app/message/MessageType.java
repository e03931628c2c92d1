/*
 * Lists every message kind with a numeric index and a direction. Most kinds come in received/sent
 * pairs whose indexes share a tens digit and end in 1 and 2, such as text 11/12 and gift 71/72.
 * The int constants below are declared after the enum values that use them; this compiles because
 * static final ints with literal values are compile-time constants, so they must stay literal
 * constants to keep working in these constructors. Each index in the list is distinct.
 */
package app.message;

public enum MessageType {

    /**
     * Nil is the default type of a MessageModel, with index 0 and no direction.
     */
    Nil(0, MessageDirection.DirectionNone),

    ReceivedText(MessageType.RECEIVER_TEXT, MessageDirection.DirectionReceive),
    SentText(MessageType.SEND_TEXT, MessageDirection.DirectionSend),

    ReceivedVoice(MessageType.RECEIVER_VOICE, MessageDirection.DirectionReceive),
    SentVoice(MessageType.SEND_VOICE, MessageDirection.DirectionSend),

    ReceivedVideoCall(MessageType.RECEIVER_VIDEO_CALL, MessageDirection.DirectionReceive),
    SentVideoCall(MessageType.SEND_VIDEO_CALL, MessageDirection.DirectionSend),

    ReceivedPicture(MessageType.RECEIVER_PICTURE, MessageDirection.DirectionReceive),
    SentPicture(MessageType.SEND_PICTURE, MessageDirection.DirectionSend),

    ReceivedShortVideo(MessageType.RECEIVER_VIDEO, MessageDirection.DirectionReceive),
    SentShortVideo(MessageType.SEND_VIDEO, MessageDirection.DirectionSend),

    ReceivedSticker(MessageType.RECEIVER_STICKER, MessageDirection.DirectionReceive),
    SentSticker(MessageType.SEND_STICKER, MessageDirection.DirectionSend),

    ReceivedGift(MessageType.RECEIVER_GIFT, MessageDirection.DirectionReceive),
    SentGift(MessageType.SEND_GIFT, MessageDirection.DirectionSend),

    /**
     * Friendship uses literals 101 and 102 with no named constant, between gift (71/72) and video
     * chat invite (110/111).
     */
    ReceivedFriendShip(101, MessageDirection.DirectionReceive),
    SentFriendShip(102, MessageDirection.DirectionSend),

    ReceivedInviteVideoChat(MessageType.RECEIVER_INVITE_VIDEO_CHAT, MessageDirection.DirectionReceive),
    SentInviteVideoChat(MessageType.SEND_INVITE_VIDEO_CHAT, MessageDirection.DirectionSend),

    ReceivedDemandGift(MessageType.RECEIVER_DEMAND_GIFT, MessageDirection.DirectionReceive),
    SendDemandGift(MessageType.SEND_DEMAND_GIFT, MessageDirection.DirectionSend),
    /**
     * SystemInfo's 103 is also a literal and has no direction, like the list entries below.
     */
    SystemInfo(103, MessageDirection.DirectionNone),

    /**
     * Divider, Load and ManagerMsg take the first index of the 200, 300 and 400 ranges and belong
     * to neither side of a conversation.
     */
    Divider(MessageType.MESSAGE_DIVIDE, MessageDirection.DirectionNone),
    Load(MessageType.MESSAGE_LOAD, MessageDirection.DirectionNone),
    ManagerMsg(MessageType.MESSAGE_MANAGE, MessageDirection.DirectionNone),

    LorvaVanRelation(MessageType.MATCH_U_RELATION, MessageDirection.DirectionNone),
    LorvaVanRelationEX(MessageType.MATCH_U_RELATION_EX, MessageDirection.DirectionNone),

    /**
     * Story and web jump kinds exist only as received types, with no sent counterpart.
     */
    StoryQuestion(MessageType.STORY_QUESTION, MessageDirection.DirectionReceive),
    StoryCall(MessageType.STORY_CALL, MessageDirection.DirectionReceive),
    WebJumpMsg(MessageType.RECEIVER_WEB_JUMP_MESSAGE, MessageDirection.DirectionReceive);

    public final int index;
    private MessageDirection messageDirection;

    MessageType(int index, MessageDirection messageDirection) {
        this.index = index;
        this.messageDirection = messageDirection;
    }

    /**
     * Returns the same value as the public index field.
     */
    public final int getIndex() {
        return this.index;
    }

    /**
     * Each value is a compile-time constant, which is what lets the enum values above reference
     * it.
     */
    public static final int RECEIVER_TEXT = 11;
    public static final int SEND_TEXT = 12;

    public static final int RECEIVER_VOICE = 21;
    public static final int SEND_VOICE = 22;

    public static final int RECEIVER_VIDEO_CALL = 31;
    public static final int SEND_VIDEO_CALL = 32;

    public static final int RECEIVER_PICTURE = 41;
    public static final int SEND_PICTURE = 42;

    public static final int RECEIVER_VIDEO = 51;
    public static final int SEND_VIDEO = 52;

    public static final int RECEIVER_STICKER = 61;
    public static final int SEND_STICKER = 62;

    public static final int RECEIVER_GIFT = 71;
    public static final int SEND_GIFT = 72;

    public static final int RECEIVER_INVITE_VIDEO_CHAT = 110;
    public static final int SEND_INVITE_VIDEO_CHAT = 111;

    public static final int MESSAGE_DIVIDE = 201;
    public static final int MESSAGE_LOAD = 301;
    public static final int MESSAGE_MANAGE = 401;

    public static final int RECEIVER_DEMAND_GIFT = 501;
    public static final int SEND_DEMAND_GIFT = 502;

    public static final int MATCH_U_RELATION = 601;
    public static final int MATCH_U_RELATION_EX = 602;

    public static final int STORY_QUESTION = 801;
    public static final int STORY_CALL = 802;

    public static final int RECEIVER_WEB_JUMP_MESSAGE = 803;
}
