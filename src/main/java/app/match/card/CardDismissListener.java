/*
 * Overlay dismiss callback that passes its fragment to MatchDiscoverFragment's static
 * afterOverlayDismissed.
 */
package app.match.card;

import app.popup.ui.AnimatedOverlay;

public class CardDismissListener implements AnimatedOverlay.DismissCallback {
    public final MatchDiscoverFragment fragment;

    public CardDismissListener(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }

    @Override
    public void dismiss() {
        MatchDiscoverFragment.afterOverlayDismissed(this.fragment);
    }
}
