/*
 * Handles a click by dismissing the match fragment's permission dialog. No other action is taken
 * from this listener.
 */
package com.lorvavan.chat.module.match;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {

    public final MatchFragment fragment;

    public ReloadClickListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MatchFragment matchFragment = (MatchFragment) this.fragment;
        matchFragment.dismissPermissionDialog();
    }
}
