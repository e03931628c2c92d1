package com.lorvavan.chat.module.billing.util;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import billing.BillingTask;

/**
 * Plays the success animation of the call's VIP-success dialog until the dialog closes; task is
 * the running play, which the dialog's button stops.
 */
public final class VipSuccessAnimator {

    public BillingTask task;

    public void play(LottieAnimationView animationView) {
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
        task = new BillingTask(animationView::cancelAnimation);
    }
}
