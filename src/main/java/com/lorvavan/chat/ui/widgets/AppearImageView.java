package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fades in when shown with changeVisibility and fades out when hidden, at once or
 * after a delay; while a card is dragged, setProgress fades it out with the drag.
 */
public class AppearImageView extends AppCompatImageView {

    public AppearImageView(Context context) {
        super(context);
    }

    public AppearImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeVisibility(int visibility) {
        changeVisibility(visibility, 0, AppearAnimator.defaultDuration(this));
    }

    public void changeVisibility(int visibility, long delay, long duration) {
        AppearAnimator.change(this, visibility, delay, duration, null);
    }

    /** Progress 0 shows the image whole, 1 and more hides it. */
    public void setProgress(float progress) {
        setAlpha(1f - Math.max(0f, Math.min(1f, progress)));
    }
}
