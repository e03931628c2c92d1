/*
 * Handles the profile request made by BaseCallRingFragment. It converts the returned User to a
 * UserProfile, then fills the ring screen's profile, avatar and badge while the view exists. The
 * profile also goes to the embedded call fragment. A failure leaves the screen with its defaults.
 */
package app.call.ring;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.utility.UIHelper;

import app.notify.ImageLoader;

public class UserLoadCallback implements ApiCallback {
    public final BaseCallRingFragment fragment;

    public UserLoadCallback(BaseCallRingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        // The result is cast to User. A profile that fails to convert stops all updates.
        UserProfile profile = UserProfile.convert((User) object);
        if (profile == null) {
            return;
        }

        // The view and the call fragment are checked separately, so the call fragment still gets
        // the profile after the view is gone.
        if (fragment.binding != null) {
            fragment.binding.setUserProfile(profile);
            ImageLoader.loadAvatar(fragment.binding.avatarView, profile.getAvatarUrl());
            ImageLoader.loadImage(fragment.binding.badgeView, UIHelper.getRandomImage(profile));
        }

        if (fragment.callFragment != null) {
            fragment.callFragment.bindProfile(profile);
        }
    }

    @Override
    public void onFail(String reason) {
        // do nothing
    }
}
