/*
 * Listens for the end of the entry icon's pop-in scale animation. When it ends, it drops every
 * listener from that animator and starts the breathing light on the bound chat entry view.
 */
package app.activity.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.binding.MainEntryBinding;

public class BreathingLightListener extends AnimatorListenerAdapter {

    public final MainEntryBinding binding;

    public BreathingLightListener(EntryIconLoadListener owner, MainEntryBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animation.removeAllListeners();
        binding.chatEntry.startBreathingLight();
    }
}
