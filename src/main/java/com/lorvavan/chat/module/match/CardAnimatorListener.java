package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.binding.DiscoverLayoutBinding;

/**
 * Shows the switch layout when the animation starts, then starts the lottie and avatar-switch
 * animations once it ends.
 */
public final class CardAnimatorListener extends AnimatorListenerAdapter {

    public final MatchFragment fragment;

    public CardAnimatorListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        MatchFragment matchFragment = (MatchFragment) this.fragment;
        ((DiscoverLayoutBinding) matchFragment.binding).lottieView.playAnimation();
        ((DiscoverLayoutBinding) matchFragment.binding).avatarSwitchView.startSwitch();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        ((DiscoverLayoutBinding) fragment.binding).switchLayout.setVisibility(android.view.View.VISIBLE);
    }
}
