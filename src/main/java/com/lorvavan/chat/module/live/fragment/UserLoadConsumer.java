/*
 * Takes a loaded user, stores it as the call fragment's remote user, and then binds the
 * UserProfile converted from it; the field is set before the bind.
 */
package com.lorvavan.chat.module.live.fragment;

import co.chatsdk.core.dao.User;

import io.reactivex.functions.Consumer;

import com.lorvavan.chat.model.UserProfile;

public final class UserLoadConsumer implements Consumer<User> {
    public final BaseCallFragment fragment;

    public UserLoadConsumer(BaseCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(User user) throws Exception {
        this.fragment.remoteUser = user;
        fragment.bindUserProfile(UserProfile.convert(user));
    }
}
