/*
 * When the timer animation ends, hides the timer layout and schedules message 10010 on the
 * fragment's handler. The message carries the pending index and is sent one second later.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

public final class TimerAnimatorListener extends AnimatorListenerAdapter {

    public final MatchFragment fragment;

    public TimerAnimatorListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        MatchFragment matchFragment = (MatchFragment) this.fragment;
        matchFragment.binding.timerLayout.setVisibility(View.GONE);
        // Pending 10009 messages are removed first so they cannot fire after the timer is hidden.
        matchFragment.handler.removeMessages(10009);
        Handler handler = matchFragment.handler;
        handler.sendMessageDelayed(
                handler.obtainMessage(10010, String.valueOf(matchFragment.pendingIndex)), 1000);
    }
}
