package com.lorvavan.chat.ui.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that floats gently up and down while startFloat runs it, to draw the eye; stopFloat
 * settles it back. A chat with the official, pay-help or manager account disables the float.
 */
public class FloatLayout extends FrameLayout {

    private final ObjectAnimator floatAnimator;
    private boolean enableFloat = true;

    public FloatLayout(Context context) {
        this(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float distance = 6 * getResources().getDisplayMetrics().density;
        floatAnimator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, -distance);
        floatAnimator.setDuration(1000);
        floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setEnableFloat(boolean enableFloat) {
        this.enableFloat = enableFloat;
        if (!enableFloat) {
            stopFloat();
        }
    }

    public void startFloat() {
        if (enableFloat && !floatAnimator.isStarted()) {
            floatAnimator.start();
        }
    }

    public void stopFloat() {
        floatAnimator.cancel();
        setTranslationY(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFloat();
        super.onDetachedFromWindow();
    }
}
