package com.lorvavan.chat.utility;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's toggle switch: the served switch-button library draws it, animates it and toggles it
 * on a tap. Its listeners receive this class, under both names the callers implement.
 */
public class SwitchButton extends com.suke.widget.SwitchButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCheckedChangeListener extends com.suke.widget.SwitchButton.OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);

        @Override
        default void onCheckedChanged(com.suke.widget.SwitchButton view, boolean isChecked) {
            onCheckedChanged((SwitchButton) view, isChecked);
        }
    }

    public interface OnSwitchChangeListener extends OnCheckedChangeListener {
    }
}
