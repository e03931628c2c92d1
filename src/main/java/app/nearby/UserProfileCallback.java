/*
 * Receives the asynchronously loaded profile for NearbyFragment and redraws the avatar only when
 * it has a non-empty avatar URL; without that check, updateAvatar could start another profile
 * load.
 */
package app.nearby;

import android.text.TextUtils;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.utility.ResultCallback;

public final class UserProfileCallback implements ResultCallback {
    public final NearbyFragment fragment;

    public UserProfileCallback(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        NearbyFragment fragment = this.fragment;
        fragment.getClass();
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getAvatarUrl())) {
            fragment.updateAvatar(userProfile);
        }
    }
}
