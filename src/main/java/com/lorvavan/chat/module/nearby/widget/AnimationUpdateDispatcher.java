/*
 * Forwards each frame of a ValueAnimator to a static update method chosen by type, passing along
 * the stored view.
 */
package com.lorvavan.chat.module.nearby.widget;

import android.animation.ValueAnimator;
import android.view.View;

import com.lorvavan.chat.ui.widgets.NumberRunningTextView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final int type;

    public AnimationUpdateDispatcher(int type, View view) {
        this.type = type;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 goes to NearbyLayout, 1 to NumberRunningTextView, and any other value to
        // BasicButtonLayout. The view is cast to that class, so a mismatched pair throws
        // ClassCastException on the first frame.
        switch (this.type) {
            case 0:
                NearbyLayout.updateCircleAnim((NearbyLayout) this.target, valueAnimator);
                break;
            case 1:
                NumberRunningTextView.updateNumberAnim((NumberRunningTextView) this.target, valueAnimator);
                break;
            default:
                BasicButtonLayout.updateButtonAnim((BasicButtonLayout) this.target, valueAnimator);
                break;
        }
    }
}
