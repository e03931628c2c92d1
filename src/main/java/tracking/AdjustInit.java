package tracking;

/** The first step of App's Adjust set-up: the tracker exists before the SDK is configured. */
public final class AdjustInit {
    private AdjustInit() {
    }

    public static void init() {
        AdjustTracker.getInstance();
    }
}
