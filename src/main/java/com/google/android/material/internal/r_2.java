/*
 * Adds system window insets to a view's padding, then passes control to an optional delegate. The
 * bottom inset goes to bottom padding when its flag is set. The left and right insets go to start
 * and end, swapped for right-to-left layouts, each only if its own flag is set.
 */
package com.google.android.material.internal;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar$c;

import compat.ViewSupport;
import compat.WindowInsetsWrapper;

public final class r_2 implements ViewUtils.b_2 {
    public final boolean applyBottom;
    public final boolean applyEnd;
    public final boolean applyStart;
    public final ViewUtils.b_2 delegate;

    public r_2(boolean applyBottom, boolean applyStart, boolean applyEnd, BottomAppBar$c delegate) {
        this.applyBottom = applyBottom;
        this.applyStart = applyStart;
        this.applyEnd = applyEnd;
        this.delegate = delegate;
    }

    @Override
    public final WindowInsetsWrapper a(View view, WindowInsetsWrapper insets, ViewUtils.RelativePadding relativePadding) {
        if (this.applyBottom) {
            relativePadding.bottom += insets.getInsetBottom();
        }
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
        if (this.applyStart) {
            // Under right-to-left the left inset belongs to the end side. For example, base start
            // 16, end 16 and a left inset of 24 give end 40 under RTL and start 40 otherwise.
            if (isLayoutRtl) {
                relativePadding.end += insets.getInsetLeft();
            } else {
                relativePadding.start += insets.getInsetLeft();
            }
        }
        if (this.applyEnd) {
            if (isLayoutRtl) {
                relativePadding.start += insets.getInsetRight();
            } else {
                relativePadding.end += insets.getInsetRight();
            }
        }
        // The adjusted copy is both written to the view and handed to the delegate, so the
        // delegate sees the combined values.
        ViewSupport.LayoutImpl.setPaddingRelative(view, relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom);
        ViewUtils.b_2 delegate = this.delegate;
        return delegate != null ? delegate.a(view, insets, relativePadding) : insets;
    }
}
