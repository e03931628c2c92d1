/*
 * Ends a filter slide: when the owning task was hiding the filter, the whole filter view is made
 * invisible.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class FilterAnimEndListener extends AnimatorListenerAdapter {

    public final VisibilityAnimTask task;

    public FilterAnimEndListener(VisibilityAnimTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A show run leaves the view VISIBLE, as the task already set it.
        if (!task.visible) {
            task.filterView.setVisibility(View.INVISIBLE);
        }
    }
}
