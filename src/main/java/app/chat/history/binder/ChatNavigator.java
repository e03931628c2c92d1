package app.chat.history.binder;

import android.app.Activity;

import com.lorvavan.chat.module.home.HomeActivity;

/**
 * Leaves a chat screen: back to the screen under it, or to the home screen first when the chat is
 * the only screen of its task (opened from a notification).
 */
public final class ChatNavigator {

    public static void goBack(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isTaskRoot()) {
            HomeActivity.start(activity);
        }
        activity.finish();
    }
}
