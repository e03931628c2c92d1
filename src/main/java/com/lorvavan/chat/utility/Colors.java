package com.lorvavan.chat.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's view and animation helpers: visibility switches and fades, alpha, scale and
 * translation animators, a counting number, a pop-up, and the colour evaluator. Imported as
 * Colors, ViewUtils and AnimUtils; the call-panel motions typed on the call's binding are in
 * AnimUtils.
 */
public final class Colors {
    /** Interpolates ARGB colours, for text and background colour animators. */
    public static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

    /** The duration of the visibility fades. */
    public static final long FADE_DURATION = 300;

    private Colors() {
    }

    /** VISIBLE, or GONE. */
    public static void setVisible(View view, boolean visible) {
        setVisible(view, visible, View.GONE);
    }

    /** VISIBLE, or hiddenVisibility (INVISIBLE or GONE). A null view is skipped. */
    public static void setVisible(View view, boolean visible, int hiddenVisibility) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : hiddenVisibility);
        }
    }

    public static void setVisibility(int visibility, View view) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Fades the view in (made VISIBLE first) or out (GONE at the end). */
    public static void fadeVisibility(View view, boolean show) {
        fadeVisibility(view, show, View.GONE);
    }

    /**
     * Fades the view in, made VISIBLE first, from its current alpha (0 when it was hidden), or out
     * from its current alpha, set to hiddenVisibility at the end. A view already in the asked
     * state is left as it is.
     */
    public static void fadeVisibility(final View view, final boolean show, final int hiddenVisibility) {
        if (view == null) {
            return;
        }
        boolean shown = view.getVisibility() == View.VISIBLE;
        if (show == shown && (!show || view.getAlpha() == 1f)) {
            return;
        }
        if (show) {
            if (!shown) {
                view.setAlpha(0f);
            }
            view.setVisibility(View.VISIBLE);
            ObjectAnimator fadeIn = fadeTo(view, 1f);
            fadeIn.setAutoCancel(true);
            fadeIn.start();
        } else {
            ObjectAnimator animator = fadeTo(view, 0f);
            animator.setAutoCancel(true);
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (cancelled) {
                        return;
                    }
                    view.setVisibility(hiddenVisibility);
                    view.setAlpha(1f);
                }
            });
            animator.start();
        }
    }

    /** Sets the visibility at once, or with a fade when animated. */
    public static void changeVisibility(View view, int visibility, boolean animated) {
        if (animated) {
            fadeVisibility(view, visibility == View.VISIBLE, visibility);
        } else {
            setVisibility(visibility, view);
        }
    }

    /** Alpha from 1 to 0 when out, from 0 to 1 otherwise; visibility is left to the caller. */
    public static ObjectAnimator fade(View view, long duration, boolean out) {
        return ofAlpha(view, duration, null, out ? 1f : 0f, out ? 0f : 1f);
    }

    /** Alpha from the current value to alpha, over FADE_DURATION. */
    public static ObjectAnimator fadeTo(View view, float alpha) {
        return ofAlpha(view, FADE_DURATION, null, view.getAlpha(), alpha);
    }

    /**
     * Shows or hides the view by sliding it to offset (translation Y) and fading it; the views in
     * also fade with it. A hidden view stays in the layout, at alpha 0.
     */
    public static void setVisibleAnimated(boolean visible, View view, float offset, View... also) {
        float alpha = visible ? 1f : 0f;
        view.animate().translationY(offset).alpha(alpha).setDuration(FADE_DURATION).start();
        for (View other : also) {
            other.animate().alpha(alpha).setDuration(FADE_DURATION).start();
        }
    }

    public static void setTranslation(int translationY, View view) {
        view.setTranslationY(translationY);
    }

    public static ObjectAnimator ofAlpha(View view, long duration, TimeInterpolator interpolator, float... values) {
        return ofAlpha(view, duration, interpolator, null, values);
    }

    public static ObjectAnimator ofAlpha(View view, long duration, TimeInterpolator interpolator,
            Animator.AnimatorListener listener, float... values) {
        return animator(view, duration, interpolator, listener,
                PropertyValuesHolder.ofFloat(View.ALPHA, values));
    }

    /** Scales X and Y together through values. */
    public static ObjectAnimator ofScale(View view, long duration, TimeInterpolator interpolator, float... values) {
        return animator(view, duration, interpolator, null,
                PropertyValuesHolder.ofFloat(View.SCALE_X, values),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, values));
    }

    public static ObjectAnimator ofTranslationY(View view, long duration, TimeInterpolator interpolator, float... values) {
        return ofTranslationY(view, duration, interpolator, null, values);
    }

    public static ObjectAnimator ofTranslationY(View view, long duration, TimeInterpolator interpolator,
            Animator.AnimatorListener listener, float... values) {
        return animator(view, duration, interpolator, listener,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, values));
    }

    /**
     * A pulse: the view scales from `from` up to `to` and back to its normal size, overshooting
     * with the given tension.
     */
    public static ObjectAnimator createScaleAnimator(View view, float from, float to, float tension, long duration) {
        return ofScale(view, duration, new OvershootInterpolator(tension), from, to, 1f);
    }

    /** Counts the text through values, shown as whole numbers. */
    public static ValueAnimator animateNumber(final TextView view, long duration, TimeInterpolator interpolator, float[] values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation ->
                view.setText(String.valueOf((long) (float) (Float) animation.getAnimatedValue())));
        return animator;
    }

    /** The view pops up from nothing: scale 0 to 1 with an overshoot, alpha 0 to 1. */
    public static ObjectAnimator popUpAnimator(View view, long duration, Animator.AnimatorListener listener) {
        return animator(view, duration, new OvershootInterpolator(), listener,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
    }

    public static AnimatorSet playTogether(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    /**
     * The child's bounds in the parent's coordinates, or null when the child is not inside the
     * parent. A pager's page counts where the pager shows it, whatever the pager's scroll.
     */
    public static Rect getLocationInParent(ViewGroup parent, View child) {
        if (parent == null || child == null) {
            return null;
        }
        Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
        View view = child;
        while (view != parent) {
            if (!(view.getParent() instanceof ViewPager)) {
                rect.offset(view.getLeft(), view.getTop());
            }
            if (!(view.getParent() instanceof View)) {
                return null;
            }
            view = (View) view.getParent();
        }
        return rect;
    }

    private static ObjectAnimator animator(View view, long duration, TimeInterpolator interpolator,
            Animator.AnimatorListener listener, PropertyValuesHolder... values) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, values);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }
}
