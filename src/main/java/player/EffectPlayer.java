/*
 * Adds a full-screen LottieAnimationView to the activity's content view as soon as it is built,
 * but plays it only on start; at the animation's end the view takes itself out, then calls the
 * completion listener if one was set by then.
 */
package player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

/**
 * Plays one prop's animation once, full screen over the page, and tells its completion listener
 * when it has ended.
 */
public final class EffectPlayer {

    public final LottieAnimationView view;
    private CompletionListener completionListener;

    public EffectPlayer(Activity activity, LottieComposition composition) {
        view = new LottieAnimationView(activity);
        view.setComposition(composition);
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The parent check means removal happens at most once, even if the view was
                // already taken out.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (completionListener != null) {
                    completionListener.onComplete();
                }
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        // -1 is MATCH_PARENT for width and height, so the effect covers the whole content area.
        content.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    public void setCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    public void start() {
        view.playAnimation();
    }
}
