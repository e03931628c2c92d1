/*
 * Decaying-sine easing curve with a set period.
 */
package com.lorvavan.chat.module.nearby.widget;

import android.view.animation.Interpolator;

/**
 * Elastic curve, used for shown animation
 */
public final class ElasticInterpolator implements Interpolator {
    public final float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    /**
     * Input 0 gives 1·sin(-π/2) + 1 = 0. At input 1 the factor 2^-10 keeps the result within about
     * 0.001 of 1.
     */
    @Override
    public final float getInterpolation(float input) {
        return (float) (Math.pow(2, -10 * input) * Math.sin((2 * Math.PI * (input - period / 4)) / period) + 1);
    }
}
