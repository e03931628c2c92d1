/*
 * At input 0 the sine term is sin(-π/2), so output starts at 0; the 2^-10t factor halves the wave
 * every tenth of input.
 */
package app.nearby.anim;

import android.view.animation.Interpolator;

/**
 * Exponentially damped sine wave that overshoots and settles at 1.
 */
public class ElasticInterpolator implements Interpolator {

    public float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (1 + Math.pow(2, -10 * input)
                * Math.sin((input - period / 4) * 2 * Math.PI / period));
    }
}
