/*
 * Animator update listener that forwards each frame to a target view, chosen by kind: kind 0 casts
 * the target to ChatEntryView and triggers a redraw, and any other kind casts it to
 * BasicButtonLayout for an alpha update.
 */
package com.lorvavan.chat.module.activities.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final View target;

    public AnimatorUpdateDispatcher(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The target must match the type its kind expects, or the cast throws a ClassCastException
        // on the first frame.
        switch (kind) {

            case 0: {
                ChatEntryView.onInvalidateUpdate((ChatEntryView) target, valueAnimator);
                return;
            }

            default: {
                BasicButtonLayout.onAlphaUpdate((BasicButtonLayout) target, valueAnimator);
                return;
            }
        }
    }
}
