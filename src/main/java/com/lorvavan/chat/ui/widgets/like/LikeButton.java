package com.lorvavan.chat.ui.widgets.like;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.client.core.ui.widget.like.LikeButtonListener;

/**
 * A like toggle. A tap flips the liked state (shown through the selected state, so a selector
 * drawable tells the two apart) and tells the listener; setLiked changes it silently. The button
 * grows with a card's swipe progress and can beat like a heart while a card waits.
 */
public class LikeButton extends AppCompatImageView implements View.OnClickListener {
    private static final float MAX_GROWTH = 0.3f;

    private LikeButtonListener listener;
    private boolean liked;
    private ObjectAnimator heartbeat;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void setOnLikeListener(LikeButtonListener listener) {
        this.listener = listener;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = Boolean.TRUE.equals(liked);
        setSelected(this.liked);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        setLiked(!liked);
        if (listener != null) {
            if (liked) {
                listener.onLiked(this);
            } else {
                listener.onUnliked(this);
            }
        }
    }

    /** Grows the button with a swipe's progress, from its own size at 0 to 1.3 times at 1 or more. */
    public void setProgress(float progress) {
        float scale = 1f + MAX_GROWTH * Math.max(0f, Math.min(1f, progress));
        setScaleX(scale);
        setScaleY(scale);
    }

    /** Starts the repeating heartbeat, unless it already runs. */
    public void heartbeat() {
        if (heartbeat != null && heartbeat.isStarted()) {
            return;
        }
        heartbeat = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f, 1f));
        heartbeat.setDuration(800);
        heartbeat.setRepeatCount(ValueAnimator.INFINITE);
        heartbeat.start();
    }

    public void pauseHeartbeat() {
        if (heartbeat != null && heartbeat.isRunning()) {
            heartbeat.pause();
        }
    }

    public void resumeHeartbeat() {
        if (heartbeat != null && heartbeat.isPaused()) {
            heartbeat.resume();
        }
    }

    /** Stops the heartbeat and puts the button back to its own size. */
    public void resetHeartbeat() {
        if (heartbeat != null) {
            heartbeat.cancel();
            heartbeat = null;
        }
        setProgress(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        resetHeartbeat();
        super.onDetachedFromWindow();
    }
}
