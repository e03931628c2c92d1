package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** A frame that fades in when shown with changeVisibility and fades out when hidden. */
public class AppearFrameLayout extends android.widget.FrameLayout {

    public AppearFrameLayout(Context context) {
        super(context);
    }

    public AppearFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeVisibility(int visibility) {
        AppearAnimator.change(this, visibility, 0, AppearAnimator.defaultDuration(this), null);
    }
}
