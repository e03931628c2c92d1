package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** A match card's photo: a rounded image (its corners from the layout's riv_* attributes). */
public class AnimationRoundImageView extends RoundedImageView {

    public AnimationRoundImageView(Context context) {
        super(context);
    }

    public AnimationRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
