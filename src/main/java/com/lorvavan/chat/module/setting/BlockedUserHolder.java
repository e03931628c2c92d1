/*
 * Binds one blocked User to the item_blocked_user layout. bind casts the item to User, pushes it
 * into the row binding and runs pending bindings at once, so the row shows the data before bind
 * returns. Each bind sets a new UnblockClickListener for that user, replacing the button's
 * previous one.
 */
package com.lorvavan.chat.module.setting;

import android.view.ViewGroup;

import app.binding.BlockedUserItemView;

import co.chatsdk.core.dao.User;

import com.parau.videochat.R;

import mh.ItemBinder;

/**
 *
 * 黑名单item布局
 */
public final class BlockedUserHolder extends ItemBinder {
    public final BlockedUserFactory factory;

    public BlockedUserHolder(BlockedUserFactory factory, ViewGroup parent) {
        super(parent, R.layout.item_blocked_user);
        this.factory = factory;
    }

    @Override
    public final void bind(int position, Object item) {
        final User user = (User) item;
        BlockedUserItemView binding = (BlockedUserItemView) dataBinding;
        binding.setUser(user);
        binding.executePendingBindings();

        UnblockClickListener listener = new UnblockClickListener(this, user);
        binding.unblockButton.setOnClickListener(listener);

    }
}
