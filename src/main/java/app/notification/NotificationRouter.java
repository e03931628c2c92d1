package app.notification;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.home.HomeActivity;

import java.lang.ref.WeakReference;

/**
 * Routes a notification the home screen was opened with: a notification that names a peer opens
 * the chat with that peer, over home while home is registered, else from the app.
 */
public final class NotificationRouter {

    public static WeakReference<HomeActivity> home;

    private NotificationRouter() {
    }

    public static void register(HomeActivity activity) {
        home = new WeakReference<>(activity);
    }

    public static void unregister() {
        home = null;
    }

    /** A bundle from one of the app's notifications carries its action. */
    public static boolean isNotificationBundle(Bundle bundle) {
        return bundle != null && bundle.containsKey("notify_action");
    }

    public static void handleNotification(String uid, String source, String root) {
        HomeActivity activity = home == null ? null : home.get();
        if (!TextUtils.isEmpty(uid)) {
            MessageChatActivity.start(activity != null ? activity : App.instance, uid, source, root);
        }
    }
}
