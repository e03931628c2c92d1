package entry;

/**
 * An activity entry icon as a screen hands it to the entry presenter: where it sits, type 1 on
 * the video call, 0 on the message chat.
 */
public abstract class EntryModel {
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_VIDEO = 1;

    public final int type;

    protected EntryModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
