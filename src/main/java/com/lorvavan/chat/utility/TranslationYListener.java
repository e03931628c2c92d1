package com.lorvavan.chat.utility;

import android.animation.ValueAnimator;

import app.binding.AnimatedLayoutBinding;

/**
 * Moves the call page's sliding panel to each animated Y offset, in pixels.
 */
public class TranslationYListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedLayoutBinding binding;

    public TranslationYListener(AnimatedLayoutBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        binding.panel.container.setTranslationY((float) animation.getAnimatedValue());
    }
}
