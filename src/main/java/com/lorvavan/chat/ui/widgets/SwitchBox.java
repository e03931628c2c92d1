package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The call screen's blur switch: the served kyleduo SwitchButton (a CompoundButton) draws and
 * animates it; setCheckedImmediately(NoEvent) set it without the slide.
 */
public class SwitchBox extends com.kyleduo.switchbutton.SwitchButton {

    public SwitchBox(Context context) {
        super(context);
    }

    public SwitchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
