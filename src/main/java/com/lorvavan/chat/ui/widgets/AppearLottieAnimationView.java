package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A Lottie animation that fades in and starts playing when it is shown with changeVisibility,
 * and fades out and stops when it is hidden.
 */
public class AppearLottieAnimationView extends LottieAnimationView {

    public AppearLottieAnimationView(Context context) {
        super(context);
    }

    public AppearLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeVisibility(int visibility) {
        animate().cancel();
        long duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        if (visibility == View.VISIBLE) {
            if (getVisibility() != View.VISIBLE) {
                setAlpha(0f);
            }
            setVisibility(View.VISIBLE);
            playAnimation();
            animate().alpha(1f).setDuration(duration).start();
        } else {
            animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                setVisibility(visibility);
                cancelAnimation();
            }).start();
        }
    }
}
