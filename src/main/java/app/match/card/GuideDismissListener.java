package app.match.card;

import app.popup.ui.AnimatedOverlay;

/**
 * When the swipe guide overlay is dismissed, calls MatchDiscoverFragment.requestCameraPermission
 * for its fragment, continuing the entrance flow.
 */
public class GuideDismissListener implements AnimatedOverlay.DismissCallback {
    public final MatchDiscoverFragment fragment;

    public GuideDismissListener(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }

    @Override
    public void dismiss() {
        MatchDiscoverFragment.requestCameraPermission(this.fragment);
    }
}
