package app.match.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.binding.DiscoverLayoutBinding;

public class SwitchAnimListener extends AnimatorListenerAdapter {
    public final MatchDiscoverFragment fragment;

    public SwitchAnimListener(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }

    /**
     * Search effects start only once the animation ends. CardSwitchAnimListener stops them again.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ((DiscoverLayoutBinding) this.fragment.binding).searchLottie.playAnimation();
        ((DiscoverLayoutBinding) this.fragment.binding).searchSwitcher.startSwitch();
    }

    /**
     * Search must be visible before it fades or moves in.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        ((DiscoverLayoutBinding) this.fragment.binding).searchLayout.setVisibility(View.VISIBLE);
    }
}
