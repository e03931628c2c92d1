/*
 * Builds rows for the blocked-user list. Each BlockedUserHolder keeps this factory so its unblock
 * handler can reach the activity, and accepts returns true, so every item gets this row type.
 */
package com.lorvavan.chat.module.setting;

import android.view.ViewGroup;

import mh.ItemFactory;
import mh.ItemHolder;

/**
 *
 * 黑名单item布局加载及绑定
 */
public final class BlockedUserFactory implements ItemFactory {
    public final BlackListActivity activity;

    public BlockedUserFactory(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ItemHolder createViewHolder(ViewGroup viewGroup) {
        return new BlockedUserHolder(this, viewGroup).holder;
    }

    @Override
    public final boolean accepts(Object object) {
        return true;
    }
}
