package com.lorvavan.chat.ui.widgets;

import android.view.View;

/**
 * The fade of the Appear* views: shown, a view fades in from transparent; hidden, it fades out and
 * then takes the asked visibility (and runs onHidden, when given).
 */
final class AppearAnimator {

    private AppearAnimator() {
    }

    static long defaultDuration(View view) {
        return view.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    static void change(View view, int visibility, long delay, long duration, Runnable onHidden) {
        view.animate().cancel();
        if (visibility == View.VISIBLE) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
            }
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setStartDelay(delay).setDuration(duration).start();
        } else {
            view.animate().alpha(0f).setStartDelay(delay).setDuration(duration).withEndAction(() -> {
                view.setVisibility(visibility);
                if (onHidden != null) {
                    onHidden.run();
                }
            }).start();
        }
    }
}
