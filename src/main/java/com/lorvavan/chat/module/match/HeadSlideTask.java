/*
 * Slides the header view vertically over 200 ms when run, building a ValueAnimator whose update
 * and end listeners read this task's view and direction.
 */
package com.lorvavan.chat.module.match;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class HeadSlideTask implements Runnable {
    public final MatchPageHeadView headView;
    public final boolean visible;

    public HeadSlideTask(MatchPageHeadView headView, boolean visible) {
        this.headView = headView;
        this.visible = visible;
    }

    @Override
    public void run() {
        int startValue;
        int endValue;
        // A show moves Y from the measured height to 0, e.g. 120 to 0; a hide runs 0 to 120, so a
        // zero height gives no motion.
        if (visible) {
            startValue = headView.getMeasuredHeight();
            endValue = 0;
        } else {
            startValue = 0;
            endValue = headView.getMeasuredHeight();
        }
        ValueAnimator anim = ValueAnimator.ofInt(startValue, endValue);
        // Set before start so a hide run is seen too; the end listener makes it invisible
        // afterwards.
        headView.setVisibility(View.VISIBLE);
        anim.addUpdateListener(new HeadYUpdateListener(this));
        anim.addListener(new HeadAnimEndListener(this));
        anim.setDuration(200);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }
}
