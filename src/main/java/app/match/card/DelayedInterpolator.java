package app.match.card;

import android.animation.TimeInterpolator;

/**
 * The constructor argument is not kept.
 */
public class DelayedInterpolator implements TimeInterpolator {

    public DelayedInterpolator(MatchCardListener matchCardListener) {
    }

    // Holds at 0 for the first fifth of the animation, then eases in quadratically up to 1
    @Override
    public float getInterpolation(float input) {
        if (input < 0.2) {
            return 0.0f;
        }
        // This maps input 0.2 to 1 onto 0 to 1. Input 0.6 gives 0.5, which squares to 0.25.
        float shifted = ((input * 5.0f) / 4.0f) - 0.25f;
        return shifted * shifted;
    }
}
