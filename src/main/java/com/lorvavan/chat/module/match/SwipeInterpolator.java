/*
 * Eases swipes in after a pause. The output stays 0 until t reaches 0.2, then rises as ((5t/4) −
 * 0.25)². For example, t = 0.6 gives 0.25 and t = 1 gives 1.
 */
package com.lorvavan.chat.module.match;

import android.animation.TimeInterpolator;

public final class SwipeInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float t) {
        if (t < 0.2) {
            t = 0;
        } else {
            t = (5 * t) / 4 - 0.25f;
            t *= t;
        }
        return t;
    }

}
