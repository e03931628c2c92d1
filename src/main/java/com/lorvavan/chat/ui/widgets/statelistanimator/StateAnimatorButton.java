package com.lorvavan.chat.ui.widgets.statelistanimator;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button that shrinks a little while it is pressed and springs back when released, through a
 * state list animator; setStateListAnimatorCompat(null) turns that off.
 */
public class StateAnimatorButton extends AppCompatButton {

    /** The scale of a pressed button. */
    public static final float PRESSED_SCALE = 0.9f;

    public StateAnimatorButton(Context context) {
        this(context, null);
    }

    public StateAnimatorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStateListAnimatorCompat(pressAnimator(this));
    }

    /** Scales the view to PRESSED_SCALE while it is pressed, and back to 1 after. */
    public static StateListAnimator pressAnimator(View view) {
        StateListAnimator animator = new StateListAnimator();
        animator.addState(new int[]{android.R.attr.state_pressed}, scaleTo(view, PRESSED_SCALE));
        animator.addState(new int[0], scaleTo(view, 1f));
        return animator;
    }

    private static ObjectAnimator scaleTo(View view, float scale) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(SCALE_X, scale), PropertyValuesHolder.ofFloat(SCALE_Y, scale));
        animator.setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime));
        return animator;
    }

    public void setStateListAnimatorCompat(StateListAnimator animator) {
        setStateListAnimator(animator);
    }
}
