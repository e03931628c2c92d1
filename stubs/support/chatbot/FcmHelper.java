// Stand-in for the customer-support SDK's push helper: the support service can't be reached here,
// so no push is ever its own and nothing is intercepted.
package support.chatbot;

import java.util.Map;

public final class FcmHelper {
    private FcmHelper() {
    }

    /** Whether a push payload belongs to the support service rather than to the app. */
    public static boolean isIntercepted(Map<String, String> data) {
        return false;
    }

    public static void handleIntercepted(Map<String, String> data) {
    }
}
