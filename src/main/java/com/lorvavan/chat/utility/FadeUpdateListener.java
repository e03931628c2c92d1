/*
 * Copies each frame of a float animator onto the alpha of all its views, so the group fades as
 * one.
 */
package com.lorvavan.chat.utility;

import android.animation.ValueAnimator;
import android.view.View;

/** Sets each view's alpha to the animator's value. */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View[] views;

    public FadeUpdateListener(View[] views) {
        this.views = views;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs a float animator; any other value type throws here.
        float alpha = (Float) animation.getAnimatedValue();
        for (View view : views) {
            view.setAlpha(alpha);
        }
    }
}
