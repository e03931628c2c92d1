package app.match.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the search layout when the switch animation starts. When it ends, it starts the search
 * Lottie animation and the search switcher, which CardSwitchAnimListener stops on the way back.
 */
public class SwitchAnimListener extends AnimatorListenerAdapter {
    public final MatchDiscoverFragment fragment;

    public SwitchAnimListener(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.fragment.binding.searchLottie.playAnimation();
        this.fragment.binding.searchSwitcher.startSwitch();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.fragment.binding.searchLayout.setVisibility(View.VISIBLE);
    }
}
