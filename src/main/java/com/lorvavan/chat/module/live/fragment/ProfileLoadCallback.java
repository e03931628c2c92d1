/*
 * API callback that turns a loaded chat user into a profile and shows it in two places, each only
 * if it exists. The first is the fragment's ring-connecting layout, which gets the profile fields,
 * the avatar and a random background image. The second is its connecting fragment. Failures are
 * ignored.
 */
package com.lorvavan.chat.module.live.fragment;

import androidx.databinding.ViewDataBinding;

import app.notify.ImageLoader;

import app.binding.FragmentFakeRingConnectingBinding;

import co.chatsdk.core.dao.User;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.utility.UIHelper;

public final class ProfileLoadCallback implements ApiCallback {

    public final BaseCallFragment2 fragment;

    public ProfileLoadCallback(BaseCallFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail(String errorCode) {

    }

    @Override
    public final void onSuccess(Object entity) {
        // A null profile from the conversion leaves both views untouched.
        UserProfile profile = UserProfile.convert((User) entity);
        if (profile != null) {
            ViewDataBinding binding = fragment.binding;
            // Skipped when the fragment has no binding; the connecting fragment is still updated.
            if (binding != null) {
                ((FragmentFakeRingConnectingBinding) binding).bindProfile(profile);

                ImageLoader.loadAvatar(fragment.binding.avatarView, profile.getAvatarUrl());
                ImageLoader.loadImage(fragment.binding.backgroundView, UIHelper.getRandomImage(profile));
            }
            VideoChatFragment connecting = fragment.connectingFragment;
            if (connecting != null) {
                connecting.bindUserProfile(profile);
            }
        }
    }
}
