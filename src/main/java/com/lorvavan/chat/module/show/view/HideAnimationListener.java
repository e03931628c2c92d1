/*
 * Hides a view when the animation it listens to ends, so a fade-out leaves the view INVISIBLE
 * instead of snapping back to full opacity.
 */
package com.lorvavan.chat.module.show.view;

import android.view.View;
import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {

    public final View view;

    public HideAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the view's place in the layout, so the sibling windows do not shift when
        // it disappears.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
