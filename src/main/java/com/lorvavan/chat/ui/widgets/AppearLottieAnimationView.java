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
        if (visibility == View.VISIBLE) {
            playAnimation();
        }
        AppearAnimator.change(this, visibility, 0, AppearAnimator.defaultDuration(this), this::cancelAnimation);
    }
}
