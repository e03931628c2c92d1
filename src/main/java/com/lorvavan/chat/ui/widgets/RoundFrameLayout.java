/*
 * An outline provider reports a rounded rectangle the size of the view, and clipping to that
 * outline rounds whatever the children draw. Visibility changes are handed to AppearAnimator.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.parau.videochat.R;

/**
 * A frame that clips its children (a card's video) to rounded corners, and fades in and out
 * with changeVisibility.
 */
public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = getResources().getDimension(R.dimen.widget_card_corner);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Read at each outline query, so the shape follows the current size after layout.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this, the outline would only shape the shadow, not the drawn content.
        setClipToOutline(true);
    }

    public void changeVisibility(int visibility) {
        AppearAnimator.change(this, visibility, 0, AppearAnimator.defaultDuration(this), null);
    }
}
