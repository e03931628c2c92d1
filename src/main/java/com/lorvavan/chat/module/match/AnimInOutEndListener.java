/*
 * Finishes the head view's in/out animation using the direction held by the shared runnable. A
 * hide leaves the head view invisible, while a show starts both avatar slides.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/* compiled from: MatchPageHeadView */
public final class AnimInOutEndListener extends AnimatorListenerAdapter {
    public final AnimInOutRunnable runnable;

    public AnimInOutEndListener(AnimInOutRunnable animInOutRunnable) {
        this.runnable = animInOutRunnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimInOutRunnable animInOutRunnable = this.runnable;
        // A hide returns early after setting INVISIBLE, which keeps the view's layout space. Only
        // a show reaches the two slides below, with my avatar as the left one and the anchor's as
        // the right.
        if (!animInOutRunnable.show) {
            animInOutRunnable.headView.setVisibility(View.INVISIBLE);
            return;
        }
        MatchPageHeadView matchPageHeadView = animInOutRunnable.headView;
        matchPageHeadView.animAvatar(matchPageHeadView.mDataBinding.myAvatarLayout, true);
        MatchPageHeadView matchPageHeadView2 = animInOutRunnable.headView;
        matchPageHeadView2.animAvatar(matchPageHeadView2.mDataBinding.anchorAvatarLayout, false);
    }
}
