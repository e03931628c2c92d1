package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's loading shimmer: the served Shimmer library sweeps the highlight over the children
 * (startShimmerAnimation / stopShimmerAnimation).
 */
public class ShimmerFrameLayout extends com.facebook.shimmer.ShimmerFrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
