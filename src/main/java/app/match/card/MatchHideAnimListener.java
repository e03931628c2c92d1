package app.match.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.databinding2.MatchLayoutBindingBase;

/**
 * Ends the start button's fade of the idle layout: the faded layout leaves the screen.
 */
public class MatchHideAnimListener extends AnimatorListenerAdapter {
    public final MatchDiscoverFragment fragment;

    public MatchHideAnimListener(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.fragment.binding != null) {
            ((MatchLayoutBindingBase) this.fragment.binding).matchLayout.setVisibility(View.GONE);
        }
    }
}
