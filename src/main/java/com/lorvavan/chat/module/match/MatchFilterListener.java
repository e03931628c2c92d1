/*
 * Registers a match fragment as the filter view's listener. It only holds that reference.
 */
package com.lorvavan.chat.module.match;

public final class MatchFilterListener implements MatchFilterView.FilterListener {

    public final MatchFragment fragment;

    public MatchFilterListener(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }
}
