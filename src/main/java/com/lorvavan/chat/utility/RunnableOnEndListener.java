package com.lorvavan.chat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs the action when the animation ends (also after a cancel). */
public final class RunnableOnEndListener extends AnimatorListenerAdapter {
    private final Runnable action;

    public RunnableOnEndListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        action.run();
    }
}
