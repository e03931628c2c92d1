/*
 * Gives every row the same left and right spacing, and a top gap to every row except the first.
 */
package com.lorvavan.chat.module.live.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public int horizontalSpacing = 0;
   public int verticalSpacing = 0;

   public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
      this.horizontalSpacing = horizontalSpacing;
      this.verticalSpacing = verticalSpacing;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int position = parent.getChildAdapterPosition(view);
      outRect.right = this.horizontalSpacing;
      outRect.left = this.horizontalSpacing;
      // Adapter position 0 gets no top gap, so vertical spacing only appears between rows; with a
      // vertical spacing of 8, rows 1, 2 and so on get 8 above them. A view being removed reports
      // NO_POSITION (-1) and still gets the gap.
      if (position == 0) {
         outRect.top = 0;
      } else {
         outRect.top = this.verticalSpacing;
      }

   }
}
