/*
 * Shows the card swipe guide as an animated overlay built from the card guide layout, and wires
 * its button so that a tap logs an event and dismisses the overlay.
 */
package app.popup.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.CardGuideLayoutBinding;

import com.parau.videochat.R;

public final class GuideController extends AnimatedOverlay<CardGuideLayoutBinding> {

    public GuideController(FragmentActivity activity, View parentView) {
        super(activity, parentView);

        // setup click listener
        binding.guideButton.setOnClickListener(new CardSwipeGuideClickListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.card_guide_layout;
    }

    /** Fades the swipe guide in over the discover tab. */
    public void show() {
        showWithAnimation();
    }
}
