/*
 * When the countdown animation ends, hides the countdown layout and posts fragment message 10010
 * to the main handler one second later.
 */
package app.match.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

public class CountDownAnimListener extends AnimatorListenerAdapter {
    public final MatchDiscoverFragment fragment;

    public CountDownAnimListener(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.fragment.binding.countDownLayout.setVisibility(View.GONE);
        // Any pending 10009 message is dropped before 10010 is posted with a 1000 ms delay.
        // requestCount travels as its string, so 5 becomes "5".
        this.fragment.mainHandler.removeMessages(10009);
        Handler handler = this.fragment.mainHandler;
        handler.sendMessageDelayed(handler.obtainMessage(10010, String.valueOf(this.fragment.requestCount)), 1000L);
    }
}
