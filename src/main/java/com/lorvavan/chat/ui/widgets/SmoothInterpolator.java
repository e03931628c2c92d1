package com.lorvavan.chat.ui.widgets;

import android.animation.TimeInterpolator;

/** Eases in and out (smoothstep): a banner glides off its start and settles at its end. */
public class SmoothInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return input * input * (3f - 2f * input);
    }
}
