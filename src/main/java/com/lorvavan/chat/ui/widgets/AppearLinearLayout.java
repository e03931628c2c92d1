package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The linear layout of a card's like actions, shown and hidden with the card: it fades in when
 * shown with changeVisibility and fades out when hidden.
 */
public class AppearLinearLayout extends android.widget.LinearLayout {

    public AppearLinearLayout(Context context) {
        super(context);
    }

    public AppearLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeVisibility(int visibility) {
        AppearAnimator.change(this, visibility, 0, AppearAnimator.defaultDuration(this), null);
    }
}
