package app.activity.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.databinding2.MainEntryIconBinding;

/**
 * Starts the icon's breathing light when the pop-in ends. Listeners are removed first so this runs
 * only once.
 */
public class BreathingLightListener extends AnimatorListenerAdapter {

    public final MainEntryIconBinding binding;

    public BreathingLightListener(EntryIconLoadListener owner, MainEntryIconBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animation.removeAllListeners();
        binding.entryIcon.startBreathingLight();
    }
}
