/*
 * Reserves room for a divider drawable above list rows in getItemOffsets and draws the drawable
 * into that room in onDraw, so both must agree on which rows get a line. Row 0 gets a line only
 * with showFirstDivider, every later row gets one, and the last row also gets one below it with
 * showLastDivider. The line's thickness is the drawable's intrinsic height.
 */
package com.lorvavan.chat.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line between the rows of a vertical list, and above the first row or below the last
 * one where asked. The line starts startOffset from the list's start edge and ends endOffset
 * before its end edge; topOffset is extra space above the first row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean showFirstDivider;
    private final boolean showLastDivider;
    public int startOffset;
    public int endOffset;
    public int topOffset;

    public DividerItemDecoration(Drawable divider) {
        this(divider, false, false);
    }

    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        this.divider = divider;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child without an adapter position gets no extra space here and, in onDraw, no line.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int height = divider.getIntrinsicHeight();
        boolean first = position == 0;
        // With a 2px divider and topOffset 10, the first row gets 12 above it if the first divider
        // is shown and 10 if not; later rows get 2.
        outRect.top = first ? topOffset + (showFirstDivider ? height : 0) : height;
        if (showLastDivider && position == state.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // In a right-to-left list the start edge is on the right, so the two offsets swap sides.
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = parent.getPaddingLeft() + (rtl ? endOffset : startOffset);
        int right = parent.getWidth() - parent.getPaddingRight() - (rtl ? startOffset : endOffset);
        int height = divider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position > 0 || showFirstDivider) {
                // The line's bottom sits at the row's top minus its top margin, so it fills the
                // space reserved above the row.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                divider.setBounds(left, bottom - height, right, bottom);
                divider.draw(canvas);
            }
            if (showLastDivider && position == state.getItemCount() - 1) {
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                divider.setBounds(left, top, right, top + height);
                divider.draw(canvas);
            }
        }
    }
}
