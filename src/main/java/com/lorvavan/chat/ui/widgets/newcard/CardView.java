package com.lorvavan.chat.ui.widgets.newcard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * One card of {@link CardPanelLayout}'s stack: it holds the card layout, and when a drag is let go
 * too early it springs back to where it started, telling the panel of each step so the cards
 * below follow.
 */
public class CardView extends FrameLayout {
    public CardPanelLayout parentView;
    public ValueAnimator backAnimator;

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindLayoutResId(int layoutResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this);
    }

    public void setParentView(CardPanelLayout parentView) {
        this.parentView = parentView;
    }

    /** Moves the card's left-top corner back to (x, y). */
    public void animTo(final int x, final int y) {
        release();
        final int startX = getLeft();
        final int startY = getTop();
        backAnimator = ValueAnimator.ofFloat(0f, 1f);
        backAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        backAnimator.setDuration(300);
        backAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            offsetLeftAndRight(startX + (int) ((x - startX) * fraction) - getLeft());
            offsetTopAndBottom(startY + (int) ((y - startY) * fraction) - getTop());
            if (parentView != null) {
                parentView.onViewPosChanged(this);
            }
        });
        backAnimator.start();
    }

    /** A new drag takes the card where it is: a spring back under way stops. */
    public void onStartDragging() {
        release();
    }

    public void release() {
        if (backAnimator != null) {
            backAnimator.removeAllUpdateListeners();
            backAnimator.cancel();
            backAnimator = null;
        }
    }
}
