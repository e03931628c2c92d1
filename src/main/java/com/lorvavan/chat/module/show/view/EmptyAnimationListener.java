/*
 * A do-nothing Animation.AnimationListener, used where a listener is passed but no step of the
 * animation needs handling.
 */
package com.lorvavan.chat.module.show.view;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
