/*
 * Ties the match fragment's views to a card animation. The switch layout appears when the
 * animation starts. When it ends, the Lottie view plays and the avatar switcher starts cycling.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CardAnimatorListener extends AnimatorListenerAdapter {

    public final MatchFragment fragment;

    public CardAnimatorListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        MatchFragment matchFragment = (MatchFragment) this.fragment;
        matchFragment.binding.lottieView.playAnimation();
        matchFragment.binding.avatarSwitchView.startSwitch();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // The layout is made visible at start so it is already on screen when the end callback
        // starts the avatar switch inside it.
        fragment.binding.switchLayout.setVisibility(android.view.View.VISIBLE);
    }
}
