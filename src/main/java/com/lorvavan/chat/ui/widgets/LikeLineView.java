package com.lorvavan.chat.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.parau.videochat.R;

/**
 * The line under a card's like button that fills from the left as the card is dragged towards
 * a like (setProgress, 0 to 1), or by itself after a like (startByDelay); reset empties it.
 */
public class LikeLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private ValueAnimator animator;

    public LikeLineView(Context context) {
        this(context, null);
    }

    public LikeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.range_seek_bar_progress));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    /** After delay ms, fills the rest of the line in duration ms. */
    public void startByDelay(long delay, long duration) {
        cancel();
        animator = ValueAnimator.ofFloat(progress, 1f);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    public void reset() {
        cancel();
        setProgress(0f);
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
