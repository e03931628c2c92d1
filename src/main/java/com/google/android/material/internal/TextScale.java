/*
 * Animates a TextView's scale between two transition snapshots. The capture methods store the
 * view's horizontal scale under one key for both the start and the end snapshot. createAnimator
 * reads those two numbers, using 1.0 when a key is absent, and returns a float animator. Its
 * update listener writes each frame's value to both the X and Y scale of the end view.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import transition.BaseTransition;
import transition.TransitionValues;

public final class TextScale extends BaseTransition {
    /**
     * Copies each animated float onto both axes, so the text scales evenly even though only the X
     * scale is captured.
     */
    private static class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final TextView textView;

        ScaleUpdateListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            Float f = (Float) valueAnimator.getAnimatedValue();
            this.textView.setScaleX(f.floatValue());
            this.textView.setScaleY(f.floatValue());
        }
    }

    private static final String PROPNAME_SCALE = "android:textscale:scale";

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues startValues, TransitionValues endValues) {
        // No animator is produced when either snapshot is missing or either snapshot's view is not
        // a TextView.
        if (startValues == null || endValues == null || !(startValues.view instanceof TextView) || !(endValues.view instanceof TextView)) {
            return null;
        }
        TextView textView = (TextView) endValues.view;
        Map<String, Object> map = startValues.values;
        Map<String, Object> map2 = endValues.values;
        float f = 1.0f;
        // A missing key counts as scale 1.0, so a snapshot with nothing recorded behaves as
        // unscaled.
        float floatValue = map.get(PROPNAME_SCALE) != null ? ((Float) map.get(PROPNAME_SCALE)).floatValue() : 1.0f;
        if (map2.get(PROPNAME_SCALE) != null) {
            f = ((Float) map2.get(PROPNAME_SCALE)).floatValue();
        }
        // Equal scales, such as 1.0 to 1.0, need no animation. A start of 0.5 and an end of 1.0
        // instead yield an animator running from 0.5 to 1.0.
        if (floatValue == f) {
            return null;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{floatValue, f});
        ofFloat.addUpdateListener(new ScaleUpdateListener(textView));
        return ofFloat;
    }

    private void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            transitionValues.values.put(PROPNAME_SCALE, Float.valueOf(((TextView) view).getScaleX()));
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }
}
