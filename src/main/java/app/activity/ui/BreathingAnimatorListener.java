/*
 * Starts the entry view's breathing light once an animation ends.
 */
package app.activity.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvavan.chat.module.activities.view.ChatEntryView;

public class BreathingAnimatorListener extends AnimatorListenerAdapter {
    public final ChatEntryView chatEntryView;

    public BreathingAnimatorListener(ChatEntryCard chatEntryCard, ChatEntryView chatEntryView) {
        this.chatEntryView = chatEntryView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Removing every listener first keeps this from firing again if the animator is reused.
        animation.removeAllListeners();
        chatEntryView.startBreathingLight();
    }
}
