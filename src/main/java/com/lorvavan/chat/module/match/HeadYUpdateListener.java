/*
 * Applies each animated integer value as the header view's Y, driving the slide started by the
 * header task.
 */
package com.lorvavan.chat.module.match;

import android.animation.ValueAnimator;

public class HeadYUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final HeadSlideTask slide;

    public HeadYUpdateListener(HeadSlideTask header) {
        this.slide = header;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        slide.headView.setY(value);
    }
}
