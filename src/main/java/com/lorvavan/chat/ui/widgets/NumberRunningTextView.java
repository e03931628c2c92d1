/*
 * Animates the text between two integers. setContent cancels any earlier run, builds a
 * ValueAnimator over the range, and on each frame updateNumberAnim writes the current int back as
 * text. Only one animator writes to the view at a time.
 */
package com.lorvavan.chat.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number that runs to its new value: setContent(number) counts up from 0, setContent(number,
 * false) runs from the number shown. It shows 0 until it is given one.
 */
public class NumberRunningTextView extends AppCompatTextView {

    /**
     * The current run, or null once release has cancelled it.
     */
    private ValueAnimator animator;

    public NumberRunningTextView(Context context) {
        this(context, null);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives setContent(number, false) a parseable start value before any number has been set.
        if (TextUtils.isEmpty(getText())) {
            setText("0");
        }
    }

    public void setContent(String number) {
        setContent(number, true);
    }

    public void setContent(String number, boolean fromZero) {
        // number must parse as an int, otherwise parseInt throws before the current run is
        // touched.
        int target = Integer.parseInt(number);
        int start = 0;
        if (!fromZero) {
            try {
                // Shown text such as "1,200" fails to parse, so the run starts from 0 instead.
                start = Integer.parseInt(getText().toString());
            } catch (NumberFormatException e) {
                start = 0;
            }
        }
        // Cancels the earlier run so two animators never write the text at once.
        release();
        animator = ValueAnimator.ofInt(start, target);
        // A count from zero takes 1000 ms, and a step from the shown number takes 500 ms.
        animator.setDuration(fromZero ? 1000 : 500);
        animator.addUpdateListener(animation -> updateNumberAnim(this, animation));
        animator.start();
    }

    public static void updateNumberAnim(NumberRunningTextView view, ValueAnimator animator) {
        view.setText(String.valueOf(animator.getAnimatedValue()));
    }

    /** Stops the run where it is. */
    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
