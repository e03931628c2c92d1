/*
 * Slides the filter content vertically over 200 ms when run; the update listener moves the
 * content, and the end listener hides the whole view after a hide run.
 */
package com.lorvavan.chat.module.match;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class VisibilityAnimTask implements Runnable {

    public final MatchFilterView filterView;
    public final boolean visible;

    public VisibilityAnimTask(MatchFilterView filterView, boolean visible) {
        this.filterView = filterView;
        this.visible = visible;
    }

    @Override
    public void run() {
        int startValue;
        int endValue;
        // A show goes from minus the content's measured height to 0, e.g. -300 to 0, dropping it
        // in from above; a hide runs the reverse.
        if (visible) {
            startValue = -filterView.mBinding.filterContent.getMeasuredHeight();
            endValue = 0;
        } else {
            startValue = 0;
            endValue = -filterView.mBinding.filterContent.getMeasuredHeight();
        }
        ValueAnimator anim = ValueAnimator.ofInt(startValue, endValue);
        filterView.setVisibility(View.VISIBLE);
        anim.addUpdateListener(new FilterYUpdateListener(this));
        anim.addListener(new FilterAnimEndListener(this));
        anim.setDuration(200);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }
}
