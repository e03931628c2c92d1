/*
 * An overlay showing a countdown in whole seconds. start() replaces any running CountDownTimer and
 * fades and scales the view in. Each tick writes the remaining count and replays a pop-then-fade
 * text animation. When the timer finishes, the view shows 0 and, if a listener is set, treats it
 * as the video chat fragment and hangs up the call with reason count_down_finish. cancel() stops
 * the timer and text animation and hides the view.
 */
package com.lorvavan.chat.module.live.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.session.SessionManager;

import app.binding.ViewAlarmBinding;

import com.lorvavan.chat.module.live.fragment.VideoChatFragment;
import com.lorvavan.chat.utility.Colors;
import com.parau.videochat.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class CountDownView extends FrameLayout {

    public static int COUNT_DOWN_TYPE = 0;
    public static int LUCK_DRAW_TYPE = 1;
    private AnimatorSet textAnimator;//text格式动画
    private ViewAlarmBinding binding;//倒计时控件
    private CountDownTimer countDownTimer;//倒计时
    private CountDownListener countDownListener;//倒计时状态监听
    private int mViewFlag = -1;
    private AtomicBoolean hasStart = new AtomicBoolean(false);//是否开始倒计时
    private int DURATION = 300;//相关动画的持续时长
    private final int COUNT_DOWN_INTERVAL = 1000;//倒计时间隔

    public CountDownView(Context context) {
        super(context);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_alarm,
                this,
                true
        );
    }

    /**
     * The shown number is millisUntilFinished divided by the interval, truncated. With the 1000 ms
     * default, 4999 ms left shows 4, and onFinish forces 0.
     */
    private CountDownTimer createCountDown(final long millisInFuture, final long countDownInterval) {
        return new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCount.setText(String.valueOf(
                        (int) (millisUntilFinished / countDownInterval)
                ));
                playTextAnimator();
            }

            @Override
            public void onFinish() {
                binding.tvCount.setText(String.valueOf(0));
                playTextAnimator();
                // The hang-up happens only through the listener; without one, the view just stays
                // at 0.
                postCountDownFinish();
            }
        };
    }

    /**
     * The view becomes VISIBLE at alpha 0 first, then the view and the count text grow from scale
     * 0 to 1 while fading in over 300 ms.
     */
    private void playCountDownAnimator() {
        setAlpha(0f);
        setVisibility(View.VISIBLE);
        ObjectAnimator alpha = Colors.ofScale(
                this, DURATION, new AccelerateDecelerateInterpolator(), 0, 1f
        );
        ObjectAnimator alpha2 = Colors.ofAlpha(
                this, DURATION, new AccelerateDecelerateInterpolator(), 0, 1f
        );
        ObjectAnimator alpha3 = Colors.ofScale(
                binding.tvCount, DURATION, new OvershootInterpolator(), 0, 1f
        );
        AnimatorSet animator = Colors.playTogether(alpha, alpha2, alpha3);
        animator.start();
    }

    /**
     * Built once and reused. On each tick a running instance is cancelled and restarted, so the
     * text never lags behind the count. The first half pops the text from scale 0.4 and alpha 0.8
     * up to full.
     */
    private void playTextAnimator() {
        if (textAnimator == null) {
            //第一步动画
            ObjectAnimator alpha =Colors.ofScale(
                    binding.tvCount, DURATION, new OvershootInterpolator(), 0.4f, 1f
            );
            ObjectAnimator scaleX =Colors.ofAlpha(
                    binding.tvCount, DURATION, new OvershootInterpolator(), 0.8f, 1f
            );
            AnimatorSet firstAnimator = Colors.playTogether(alpha, scaleX);
            //第二步动画
            ObjectAnimator scaleX2 = Colors.ofScale(
                    binding.tvCount, DURATION, new OvershootInterpolator(), 1f, 2f
            );
            ObjectAnimator alpha2 = Colors.ofAlpha(
                    binding.tvCount, DURATION, new OvershootInterpolator(), 1f, 0.3f, 0f
            );
            AnimatorSet secondAnimator = Colors.playTogether(scaleX2, alpha2);
            // The delay is 1000 - 2 * 300 = 400 ms, so a full cycle lasts 300 + 400 + 300 = 1000
            // ms, matching the default tick. The text then doubles in size while fading out.
            secondAnimator.setStartDelay(COUNT_DOWN_INTERVAL - DURATION * 2);
            //组合动画

            AnimatorSet animator = new AnimatorSet();
            animator.playSequentially(firstAnimator, secondAnimator);
            textAnimator = animator;
        }
        if (textAnimator.isRunning()) {
            textAnimator.cancel();
        }
        textAnimator.start();
    }

    private void postCountDownFinish() {
        if (countDownListener != null) {
            // The listener must be a VideoChatFragment, or this cast throws ClassCastException.
            VideoChatFragment videoChatFragment = (VideoChatFragment) countDownListener;
            // With the cached session flag, the fragment's showActions is set before hangUp runs.
            if (SessionManager.getInstance().hasCachedFlag()) {
                videoChatFragment.showActions = true;
            }
            videoChatFragment.eventParams.put("error_reason", "count_down_finish");
            videoChatFragment.hangUp();
        }
    }

    private void postCountDownStart() {
        if (countDownListener != null) {
            countDownListener.getClass();
        }
    }

    /**
     * Uses the 1000 ms default interval, so the number shown is seconds.
     */
    public void start(long millisInFuture) {
        start(millisInFuture, COUNT_DOWN_INTERVAL);
    }

    public void start(long millisInFuture, long interval) {
        // Replacing the old timer keeps two countdowns from writing the text at once. The appear
        // animation also replays from alpha 0 on every start.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = createCountDown(millisInFuture, interval);
        countDownTimer.start();
        playCountDownAnimator();
        postCountDownStart();

        hasStart.set(true);
    }

    public void cancel() {
        if (textAnimator != null) {
            textAnimator.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the reference lets a later start skip its cancel step.
        countDownTimer = null;
        hasStart.set(false);
        Colors.changeVisibility(this, GONE, false);
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public interface CountDownListener {

    }
}
