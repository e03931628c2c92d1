/*
 * Once a hide animation ends, sets the filter view INVISIBLE; after a show it changes nothing,
 * since VisibilityAnimator has already made the view VISIBLE.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityEndListener extends AnimatorListenerAdapter {
    public final VisibilityAnimator visibilityAnimator;

    public VisibilityEndListener(VisibilityAnimator animator) {
        this.visibilityAnimator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.visibilityAnimator.visible) {
            this.visibilityAnimator.filterView.setVisibility(View.INVISIBLE);
        }
    }
}
