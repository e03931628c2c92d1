/*
 * Finishes a header slide using the owning task's direction: a hide makes the header invisible,
 * while a show starts the animations of both avatar layouts.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HeadAnimEndListener extends AnimatorListenerAdapter {

    public final HeadSlideTask slide;

    public HeadAnimEndListener(HeadSlideTask header) {
        this.slide = header;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!slide.visible) {
            slide.headView.setVisibility(View.INVISIBLE);
        } else {
            // The own avatar is animated with true and the anchor avatar with false.
            slide.headView.animAvatar(slide.headView.mDataBinding.myAvatarLayout, true);
            slide.headView.animAvatar(slide.headView.mDataBinding.anchorAvatarLayout, false);
        }
    }
}
