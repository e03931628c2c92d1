/*
 * Both constructors give this AppCompatImageView the state-list animator that
 * StateAnimatorButton.pressAnimator builds for it. Because the one-argument constructor delegates
 * to the two-argument one, views inflated from XML get it too, and the public setter lets a caller
 * replace it.
 */
package com.lorvavan.chat.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image button of the call screen that shrinks while pressed, as StateAnimatorButton does. */
public class StateAnimatorImageView extends AppCompatImageView {

    public StateAnimatorImageView(Context context) {
        this(context, null);
    }

    public StateAnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStateListAnimatorCompat(StateAnimatorButton.pressAnimator(this));
    }

    public void setStateListAnimatorCompat(StateListAnimator animator) {
        setStateListAnimator(animator);
    }
}
