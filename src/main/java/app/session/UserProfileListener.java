/*
 * Told by notifyUserProfileListeners each time a non-null profile is loaded.
 */
package app.session;

import com.lorvavan.chat.model.UserProfile;

public interface UserProfileListener {
    void onChange(UserProfile userProfile);
}
