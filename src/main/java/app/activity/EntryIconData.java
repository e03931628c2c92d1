package app.activity;

/**
 * An activity entry's icon, once loaded: its size in pixels and its width to height ratio, which
 * the entry's view takes.
 */
public class EntryIconData {
    public final int width;
    public final int height;
    public final float ratio;

    public EntryIconData(int width, int height) {
        this.width = width;
        this.height = height;
        this.ratio = height == 0 ? 1f : (float) width / height;
    }
}
