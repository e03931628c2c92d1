package app.match.card;

import android.animation.TimeInterpolator;

/**
 * The pace of the card thrown out by the like button: it starts slowly and speeds up, like a card
 * swiped away by hand.
 */
public class LikeSwipeCallback implements TimeInterpolator {
    public final MatchCardListener listener;

    public LikeSwipeCallback(MatchCardListener listener) {
        this.listener = listener;
    }

    @Override
    public float getInterpolation(float input) {
        return input * input;
    }
}
