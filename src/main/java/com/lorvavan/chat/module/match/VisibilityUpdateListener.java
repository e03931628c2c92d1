/*
 * Moves filterPanel on each animation frame by applying the animator's current integer value as
 * the panel's Y position.
 */
package com.lorvavan.chat.module.match;

import android.animation.ValueAnimator;

public final class VisibilityUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final VisibilityAnimator visibilityAnimator;

    public VisibilityUpdateListener(VisibilityAnimator animator) {
        this.visibilityAnimator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        // The boxed Integer is unboxed to int and widened to float, because setY takes a float.
        this.visibilityAnimator.filterView.mBinding.filterPanel.setY((float) ((int) ((Integer) animatedValue)));
    }
}
