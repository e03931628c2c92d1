/*
 * Starts the entry view's breathing light when an animator ends, first removing every listener
 * from that animator so this callback and any others on it fire once.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvavan.chat.module.activities.view.ChatEntryView;

public final class EntryBreathingAnimatorListener extends AnimatorListenerAdapter {
    public final ChatEntryView entryView;

    public EntryBreathingAnimatorListener(ChatEntryView view) {
        this.entryView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animation.removeAllListeners();
        this.entryView.startBreathingLight();
    }
}
