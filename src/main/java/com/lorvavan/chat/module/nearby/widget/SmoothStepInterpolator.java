package com.lorvavan.chat.module.nearby.widget;

import android.view.animation.Interpolator;

/**
 * Smooth-step curve, used for the fade-in and the disappear animation
 */
public final class SmoothStepInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        // Computes 3t² − 2t³, mapping 0, 0.5 and 1 to themselves with zero slope at both ends.
        return input * input * (3 - 2 * input);
    }
}
