package com.lorvavan.chat.ui.widgets.animtebtn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;

/**
 * A frame laid out as a button that shrinks while pressed. The shared animator listeners drive
 * its scale (updateButtonAnim) and its alpha (onAlphaUpdate) from an animator's float value.
 */
public class BasicButtonLayout extends FrameLayout {

    public BasicButtonLayout(Context context) {
        this(context, null);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStateListAnimator(StateAnimatorButton.pressAnimator(this));
    }

    public static void updateButtonAnim(BasicButtonLayout button, ValueAnimator animator) {
        float scale = (float) animator.getAnimatedValue();
        button.setScaleX(scale);
        button.setScaleY(scale);
    }

    public static void onAlphaUpdate(BasicButtonLayout button, ValueAnimator animator) {
        button.setAlpha((float) animator.getAnimatedValue());
    }
}
