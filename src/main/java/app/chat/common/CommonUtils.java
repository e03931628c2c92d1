package app.chat.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import co.chatsdk.core.dao.User;

/** Small checks the chat's cursor binding uses. */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** A thread's users other than the current user (and no missing entries). */
    public static List<User> filterUsers(List<User> users) {
        List<User> others = new ArrayList<>();
        if (users != null) {
            for (User user : users) {
                if (user != null && !user.isMe()) {
                    others.add(user);
                }
            }
        }
        return others;
    }
}
