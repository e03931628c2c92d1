/*
 * Callback receiving a user profile whenever listeners are notified of one.
 */
package app.maininfo;

import com.lorvavan.chat.model.UserProfile;

public interface UserProfileListener {
    void onChange(UserProfile userProfile);
}
