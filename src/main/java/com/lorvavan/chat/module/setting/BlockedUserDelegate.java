/*
 * Item delegate for the blocked-user list. It inflates item_blocked_user into a
 * BlockedUserViewHolder, which keeps this delegate, and through it the activity, reachable.
 */
package com.lorvavan.chat.module.setting;

import android.view.ViewGroup;

import com.parau.videochat.R;

import app.ui.dialog.recycler.ItemDelegate;
import app.ui.dialog.recycler.ItemViewHolder;

public class BlockedUserDelegate implements ItemDelegate {

    public final BlackListActivity activity;

    public BlockedUserDelegate(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(int position, Object data) {
        // True for any position and data, so every row uses this layout.
        return true;
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent) {
        return new BlockedUserViewHolder(BlockedUserDelegate.this, parent, R.layout.item_blocked_user).holder;
    }
}
