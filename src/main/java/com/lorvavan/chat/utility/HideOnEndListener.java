/*
 * Sets the caller card's root view to GONE when the animation it listens to ends, which also
 * happens after a cancel, so the card never stays on screen once the closing runs.
 */
package com.lorvavan.chat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.binding.AnimatedLayoutBinding;

/**
 * Hides the caller card once the reveal that closes it ends.
 */
public class HideOnEndListener extends AnimatorListenerAdapter {
    public final AnimatedLayoutBinding binding;

    public HideOnEndListener(AnimatedLayoutBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        binding.callerInfo.getRoot().setVisibility(View.GONE);
    }
}
