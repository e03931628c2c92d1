/*
 * Slides MatchFilterView's filterPanel vertically over 200 ms, from minus its measured height to 0
 * when showing and back when hiding. It makes the view VISIBLE before starting, then hands
 * per-frame Y updates to VisibilityUpdateListener and the final hide to VisibilityEndListener.
 */
package com.lorvavan.chat.module.match;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class VisibilityAnimator implements Runnable {
    public final MatchFilterView filterView;
    public final boolean visible;

    public VisibilityAnimator(MatchFilterView matchFilterView, boolean z) {
        this.filterView = matchFilterView;
        this.visible = z;
    }

    @Override
    public final void run() {
        // With a measured height of 600, showing animates Y from -600 to 0 and hiding animates
        // from 0 to -600.
        ValueAnimator anim = ValueAnimator.ofInt(new int[]{this.visible ? -this.filterView.mBinding.filterPanel.getMeasuredHeight() : 0,
                this.visible ? 0 : -this.filterView.mBinding.filterPanel.getMeasuredHeight()});
        // The view is made visible even for a hide, so the slide-out can be seen before the end
        // listener hides it.
        this.filterView.setVisibility(View.VISIBLE);
        anim.addUpdateListener(new VisibilityUpdateListener(this));
        anim.addListener(new VisibilityEndListener(this));
        anim.setDuration(200);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }
}
