/*
 * Gives each grid cell room on its right and bottom for a divider drawable and draws the drawable
 * into that room, leaving out the right line on the last column. Spacing and drawing use the same
 * thickness and the same column test, so the lines fill the reserved gaps.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The lines of a gift grid: the divider drawable, as thick as it is tall, between the columns and
 * under each row.
 */
public class GiftDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public GiftDividerDecoration(Context context, int dividerRes) {
        divider = ContextCompat.getDrawable(context, dividerRes);
    }

    private int thickness() {
        // A drawable with no intrinsic height reports -1 or 0; the clamp keeps the lines at least
        // 1px thick.
        return Math.max(1, divider.getIntrinsicHeight());
    }

    private static boolean lastColumn(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layout = parent.getLayoutManager();
        // A non-grid layout counts as one column, so every item is in the last column and gets no
        // right line. In a 4-column grid, position 7 gives 7 % 4 = 3, the last column.
        int spanCount = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).getSpanCount() : 1;
        return position % spanCount == spanCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.right = lastColumn(parent, position) ? 0 : thickness();
        outRect.bottom = thickness();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int thickness = thickness();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!lastColumn(parent, position)) {
                // The column line runs past the cell's bottom by the thickness to fill the corner
                // where it meets the row line.
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + thickness, child.getBottom() + thickness);
                divider.draw(canvas);
            }
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + thickness);
            divider.draw(canvas);
        }
    }
}
