/*
 * Starts the chat entry's breathing light when the animation it is attached to ends;
 * DrawableLoadCallback attaches it to the set from EntryImageCallback.popIn.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.binding.MainEntryBinding;

public final class BreathingLightListener extends AnimatorListenerAdapter {

    public final MainEntryBinding view;

    public BreathingLightListener(MainEntryBinding view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animation.removeAllListeners();
        view.chatEntry.startBreathingLight();
    }
}
