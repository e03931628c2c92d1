/*
 * Runnable that plays one layout animation step for a captured position. It applies the computed
 * target X as the bottom bar's translation, animates the top layout with false and an offset, then
 * updates the ripple with the captured refresh flag.
 */
package com.lorvavan.chat.utility;

import app.binding.AnimatedLayoutBinding;

public final class LayoutRunnable implements Runnable {
    public final AnimatedLayoutBinding target;
    public final int position;
    public final boolean refresh;

    public LayoutRunnable(int position, AnimatedLayoutBinding target, boolean refresh) {
        this.target = target;
        this.position = position;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        int position = this.position;
        AnimatedLayoutBinding target = this.target;
        // Despite its name, color holds the computed X for the position.
        int color = AnimUtils.computeTargetX(target, position);
        Colors.setVisibleAnimated(false, target.topLayout, AnimUtils.getOffset(target, false));
        Colors.setTranslation(color, target.bottomBar);
        AnimUtils.updateRipple(target, this.refresh);
    }
}
