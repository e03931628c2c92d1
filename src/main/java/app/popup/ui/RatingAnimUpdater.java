/*
 * Drives the star hint animation of RatingDialog from an int animator value. It slides the hint
 * image, fades it near the end and highlights stars as it passes them, without logging or
 * triggering any rating action.
 */
package app.popup.ui;

import android.animation.ValueAnimator;

import com.lorvavan.chat.utility.DimenUtils;

/**
 * 星星 hint 动画更新动画偏移量
 */
public class RatingAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final RatingDialog dialog;

    public RatingAnimUpdater(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // Negated in right-to-left layouts so the hint slides the other way.
        int direction = dialog.rtl ? -1 : 1;
        if (value < 180) {
            dialog.binding.hintImage.setImageAlpha(255);
        } else {
            // Fades over the last ten steps: 180 gives alpha 250, 185 gives 125 and 190 gives 0.
            dialog.binding.hintImage.setImageAlpha((190 - value) * 25);
        }
        dialog.binding.hintImage.setTranslationX(DimenUtils.toPx(value) * direction);
        // Each 45 steps moves the highlight one star: 0 to 44 selects index 0, 90 selects 2, and
        // 180 to 190 selects 4; passing false keeps selectStar from logging or opening the store.
        dialog.selectStar(value / 45, false);
    }
}
