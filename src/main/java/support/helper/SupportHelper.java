package support.helper;

/**
 * The customer-support screens' link to the app's host screen: home registers itself when it opens
 * (not when it opens from a notification), and the support flow reads the host from here.
 */
public class SupportHelper {
    public static HostListener hostListener;

    public static void register(HostListener listener) {
        hostListener = listener;
    }

    /** The screen the support flow returns to. */
    public interface HostListener {
    }
}
