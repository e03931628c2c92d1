package com.lorvavan.chat.ui.widgets.animtebtn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;

/** A row laid out as a button (an icon and a label) that shrinks while pressed. */
public class BasicButtonLinearLayout extends LinearLayout {

    public BasicButtonLinearLayout(Context context) {
        this(context, null);
    }

    public BasicButtonLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStateListAnimator(StateAnimatorButton.pressAnimator(this));
    }
}
