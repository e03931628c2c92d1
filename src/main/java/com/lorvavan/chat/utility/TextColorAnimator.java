package com.lorvavan.chat.utility;

import android.animation.ValueAnimator;
import android.widget.TextView;

/** Sets the text's colour to each value of a colour animator (see Colors.ARGB_EVALUATOR). */
public final class TextColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    private final TextView textView;

    public TextColorAnimator(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        textView.setTextColor((Integer) animation.getAnimatedValue());
    }
}
