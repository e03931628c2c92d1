/*
 * Binds a blocked-user row: the user goes onto the generated binding, and the unblock button gets
 * a listener built from this holder and that user.
 */
package com.lorvavan.chat.module.setting;

import android.view.ViewGroup;

import co.chatsdk.core.dao.User;

import app.databinding2.ItemBlockedUserBinding;
import app.blacklist.UnblockClickListener;
import app.ui.dialog.recycler.DataBindingItem;

public class BlockedUserViewHolder extends DataBindingItem {

    public final BlockedUserDelegate delegate;

    public BlockedUserViewHolder(BlockedUserDelegate delegate, ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        this.delegate = delegate;
    }

    @Override
    public void bind(int position, Object data) {
        // Data that is not a User fails this cast with a ClassCastException.
        User user = (User) data;
        ((ItemBlockedUserBinding) binding).setUser(user);
        ((ItemBlockedUserBinding) binding).i();
        ((ItemBlockedUserBinding) binding).unblockButton.setOnClickListener(new UnblockClickListener(this, user));
    }
}
