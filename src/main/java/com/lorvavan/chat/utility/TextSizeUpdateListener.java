/*
 * Applies each animation frame's value to one text view as its text size, letting a float animator
 * resize text smoothly.
 */
package com.lorvavan.chat.utility;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The animator must produce Float values. Sizes are in sp.
 */
public final class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextSizeUpdateListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // An animator built with integer values makes this cast throw ClassCastException on the
        // first frame.
        float textSize = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
}
