/*
 * Output is 0 at 0, 0.5 at 0.5 and 1 at 1, with zero slope at both ends.
 */
package app.nearby.anim;

import android.view.animation.Interpolator;

/**
 * Smoothstep easing: 3t^2 - 2t^3.
 */
public class SmoothStepInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return input * input * (3 - 2 * input);
    }
}
