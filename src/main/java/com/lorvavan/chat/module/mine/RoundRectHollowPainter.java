/*
 * Cuts a rounded rectangle into a HollowLayout by drawing the given rect with the same corner
 * radius on both axes, using the paint the layout passes in.
 */
package com.lorvavan.chat.module.mine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lorvavan.chat.ui.widgets.HollowLayout;

public final class RoundRectHollowPainter implements HollowLayout.HollowPainter {

    public final RectF rect;
    public final int radius;

    public RoundRectHollowPainter(int radius, RectF rect) {
        this.rect = rect;
        this.radius = radius;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
