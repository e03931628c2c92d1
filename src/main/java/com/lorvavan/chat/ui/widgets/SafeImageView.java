package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image for the slot machine's rolling strips, whose bitmaps are recycled as the strips are
 * refilled: a frame that meets a recycled bitmap draws nothing instead of failing.
 */
public class SafeImageView extends AppCompatImageView {

    public SafeImageView(Context context) {
        super(context);
    }

    public SafeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException recycledBitmap) {
            // Canvas refuses a recycled bitmap; the next bitmap set is drawn on the next frame.
        }
    }
}
