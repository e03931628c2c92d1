package cache;

/**
 * Sizes read once from the resources and shared by every list row that uses them: height is the
 * message row's height in pixels, -1 until it is read.
 */
public class DimenCache {
    public static volatile DimenCache instance;

    public int height = -1;
}
