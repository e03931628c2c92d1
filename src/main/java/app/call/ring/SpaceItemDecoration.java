/*
 * Adds leftSpace on both sides of every item and topSpace above every item except adapter position
 * 0, which gets no top gap.
 */
package app.call.ring;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int leftSpace = 0;
    public int topSpace = 0;

    /** Side space only, as the cloud anchors' list of the call screen's twin asks (left, 0). */
    public SpaceItemDecoration(int left) {
        this(left, 0);
    }

    public SpaceItemDecoration(int left, int top) {
        leftSpace = left;
        topSpace = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With topSpace 8, items 0, 1 and 2 get top offsets of 0, 8 and 8, so gaps appear only
        // between items.
        int itemPos = parent.getChildAdapterPosition(view);
        outRect.left = leftSpace;
        outRect.right = leftSpace;
        if (itemPos == 0) {
            outRect.top = 0;
        } else {
            outRect.top = topSpace;
        }
    }
}
