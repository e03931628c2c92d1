/*
 * Drives the switch from the search view to the card view. At the start it stops the search
 * animations, writes requestCount into the count text, makes the card layout visible and hides the
 * action layout. It also leaves the title and tips invisible and shifted down, with the card stack
 * at the fragment's cardOffset.
 */
package app.match.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class CardSwitchAnimListener extends AnimatorListenerAdapter {
    public final MatchDiscoverFragment fragment;

    public CardSwitchAnimListener(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }

    /**
     * At the end the action layout is shown and search is hidden.
     * Search alpha goes back to 1 for its next showing.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.fragment.binding.actionLayout.setVisibility(View.VISIBLE);
        this.fragment.binding.searchLayout.setVisibility(View.GONE);
        this.fragment.binding.searchLayout.setAlpha(1.0f);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.fragment.binding.cardLayout.setAlpha(1.0f);
        this.fragment.binding.searchLottie.cancelAnimation();
        this.fragment.binding.searchSwitcher.stopSwitch();
        // The count is shown as plain text, so a requestCount of 3 displays "3".
        this.fragment.binding.countText.setText(String.valueOf(this.fragment.requestCount));
        // The title starts 150 pixels lower and the tips 50 pixels lower, both at alpha 0. Nothing
        // in this listener restores them.
        this.fragment.binding.titleLayout.setAlpha(0.0f);
        this.fragment.binding.tipsText.setAlpha(0.0f);
        this.fragment.binding.titleLayout.setTranslationY(150.0f);
        this.fragment.binding.cardStack.setTranslationY(this.fragment.cardOffset);
        this.fragment.binding.tipsText.setTranslationY(50.0f);
        this.fragment.binding.cardLayout.setVisibility(View.VISIBLE);
        this.fragment.binding.actionLayout.setVisibility(View.GONE);
    }
}
