/*
 * Draws one circular hole in a HollowLayout, choosing between two circles by reading the
 * fragment's isPendingRefresh flag on every draw call. While the flag is false the first circle is
 * cut out. Once it is true, for example after GuideDismissClickListener's first click, the next
 * redraw moves the hole to the alternate circle.
 */
package com.lorvavan.chat.module.mine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.lorvavan.chat.ui.widgets.HollowLayout;

public final class CircleHollowPainter implements HollowLayout.HollowPainter {

    public final UserDetailAnchorFragment fragment;
    public final int centerX;
    public final int centerY;
    public final int radius;
    /**
     * Second circle's centre and radius, used only while fragment.isPendingRefresh is true.
     */
    public final int altCenterX;
    public final int altCenterY;
    public final int altRadius;

    public CircleHollowPainter(UserDetailAnchorFragment fragment, int centerX, int centerY, int radius, int altCenterX, int altCenterY, int altRadius) {
        this.fragment = fragment;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.altCenterX = altCenterX;
        this.altCenterY = altCenterY;
        this.altRadius = altRadius;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        if (!fragment.isPendingRefresh) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        } else {
            canvas.drawCircle(altCenterX, altCenterY, altRadius, paint);
        }
    }
}
