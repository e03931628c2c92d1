package com.lorvavan.chat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The visibility around a fade of the views: they become VISIBLE before fading in, and GONE
 * after fading out.
 */
public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    private final boolean fadeOut;
    private final View[] views;

    public FadeAnimatorListener(boolean fadeOut, View[] views) {
        this.fadeOut = fadeOut;
        this.views = views;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (!fadeOut) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fadeOut) {
            setVisibility(View.GONE);
        }
    }

    private void setVisibility(int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
