/*
 * Finishes a fade-out. Whether the animator set ends or is cancelled, it removes all listeners
 * from that set and sets the layout to GONE, so the hidden view stops taking space.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class HideAnimatorListener extends AnimatorListenerAdapter {

    public final AnimatorSet set;

    public final ViewGroup layout;

    public HideAnimatorListener(AnimatorSet set, FrameLayout layout) {
        this.set = set;
        this.layout = layout;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationEnd(animation);
        // Listeners are removed from the stored set rather than only the animation passed in, so
        // this listener does not fire for a later run of the same set.
        set.removeAllListeners();
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        set.removeAllListeners();
        layout.setVisibility(View.GONE);
    }
}
