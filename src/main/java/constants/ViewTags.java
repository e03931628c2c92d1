package constants;

/**
 * Tags the app puts on views to find them again.
 */
public final class ViewTags {
    /** The in-call emoji view. */
    public static final Integer EMOJI_VIEW_TAG = 0x454d4f4a;

    private ViewTags() {
    }
}
