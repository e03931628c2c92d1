/*
 * Switches MatchFragment from the matching screen to the result screen around one animation: at
 * its start the loading animation and avatar switching stop, the result layout appears fully
 * opaque and the match layout is hidden. At its end the match layout returns and its loading
 * layout is hidden. owner.pendingIndex and owner.countDownOffset are read when the animation
 * starts, so they must be set before then.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 提示动画监听
 */
public final class AnimatorListener extends AnimatorListenerAdapter {

    public final MatchFragment owner;

    public AnimatorListener(MatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        owner.binding.resultLayout.setAlpha(1f);

        owner.binding.loadingAnimView.cancelAnimation();

        owner.binding.avatarSwitchView.stopSwitch();

        owner.binding.countView.setText(String.valueOf(owner.pendingIndex));
        // The result title and tip start fully transparent and shifted down by 150 and 50 pixels;
        // this listener does not move them back or fade them in.
        owner.binding.resultTitleView.setAlpha(0f);
        owner.binding.resultTipView.setAlpha(0f);
        owner.binding.resultTitleView.setTranslationY(150);

        owner.binding.countDownView.setTranslationY(owner.countDownOffset);

        owner.binding.resultTipView.setTranslationY(50);
        owner.binding.resultLayout.setVisibility(View.VISIBLE);
        owner.binding.matchLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        owner.binding.matchLayout.setVisibility(View.VISIBLE);
        owner.binding.matchLoadingLayout.setVisibility(View.GONE);
        // Alpha goes back to 1 while the view is hidden, so the next time the loading layout is
        // made visible it is not still faded.
        owner.binding.matchLoadingLayout.setAlpha(1.0f);
    }
}
