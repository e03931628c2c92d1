/*
 * Animation listener that sets its view to GONE when the animation ends, so a faded view stops
 * taking layout space; start and repeat events are ignored.
 */
package app.chat.anchor.reward;

import android.view.View;
import android.view.animation.Animation;

public class HideViewListener implements Animation.AnimationListener {
    public final View view;

    public HideViewListener(AnchorMessageFragment fragment, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A null view is accepted and turns the end callback into a no-op.
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
