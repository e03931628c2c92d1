/*
 * Handles taps on the swipe guide's button by logging an analytics event and then asking the
 * owning GuideController to animate itself away.
 */
package app.popup.ui;

import android.view.View;

import app.analytics.EventLogger;

public final class CardSwipeGuideClickListener implements View.OnClickListener {

    public final GuideController guide;

    public CardSwipeGuideClickListener(GuideController guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logEvent("event_card_swipe_guide_click");
        guide.dismissWithAnimation();
    }
}
