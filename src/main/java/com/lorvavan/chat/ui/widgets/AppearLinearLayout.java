package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The linear layout of a card's like actions, shown and hidden with the card. */
public class AppearLinearLayout extends android.widget.LinearLayout {

    public AppearLinearLayout(Context context) {
        super(context);
    }

    public AppearLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
