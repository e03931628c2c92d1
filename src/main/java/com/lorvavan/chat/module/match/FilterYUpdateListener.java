/*
 * Moves the filter content to each animated integer Y value, so only the content slides while the
 * outer filter view keeps its place.
 */
package com.lorvavan.chat.module.match;

import android.animation.ValueAnimator;

public class FilterYUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final VisibilityAnimTask task;

    public FilterYUpdateListener(VisibilityAnimTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        task.filterView.mBinding.filterContent.setY(value);
    }
}
