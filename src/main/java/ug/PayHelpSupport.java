package ug;

import java.util.LinkedHashMap;
import java.util.Map;

import net.aihelp.init.AIHelpSupport;

/**
 * The support chat's side of a payment question: the SDK set up once, and the user it talks to
 * (an id made of the jid and the order, the payment's event parameters as tags, the welcome line).
 */
public final class PayHelpSupport {

    /** The support entrance for payment questions. */
    public static final String EVENT_NAME = "payment_help";

    public static boolean initialized;
    public static String userId;
    public static String welcomeMessage;
    public static final Map<String, Object> userTags = new LinkedHashMap<>();

    private PayHelpSupport() {
    }

    public static void ensureInit() {
        if (!initialized) {
            AIHelpSupport.setOnAIHelpInitializedCallback(() -> initialized = true);
        }
    }

    public static void updateUserInfo(Map<String, Object> eventParams, String uid, String welcomeMsg) {
        userId = uid;
        welcomeMessage = welcomeMsg;
        userTags.clear();
        if (eventParams != null) {
            userTags.putAll(eventParams);
        }
    }
}
