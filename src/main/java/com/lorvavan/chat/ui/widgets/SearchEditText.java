package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search box: a search icon at its start and, while it holds text, a clear icon at its end that
 * empties it when tapped.
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setDrawable();
    }

    /** Shows the clear icon while there is text to clear. */
    public void setDrawable() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0,
                length() > 0 ? android.R.drawable.ic_menu_close_clear_cancel : 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawablesRelative()[2];
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            int edge = clear.getBounds().width() + getPaddingEnd() + getCompoundDrawablePadding();
            if (rtl ? x <= edge : x >= getWidth() - edge) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
