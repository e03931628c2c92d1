/*
 * Hands each scroll position change to one optional listener, after the ScrollView has handled it.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that tells its listener each time it scrolls. */
public class ObservableScrollView extends ScrollView {

    private OnScrollChangedListener listener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // With no listener set, it scrolls as a plain ScrollView.
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public interface OnScrollChangedListener {
        /**
         * With only a default method, the interface is not functional, so callers pass an
         * anonymous class rather than a lambda.
         */
        default void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY) {
        }
    }
}
