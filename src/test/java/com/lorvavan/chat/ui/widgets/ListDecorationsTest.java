/*
 * Lays out a 200×400 RecyclerView of four 20px rows under one item decoration at a time and checks
 * the child positions that the decoration's offsets produce. listWith builds the list in a set-up
 * activity, attaches the decoration and a bare adapter, then measures and lays it out at once.
 * Each test then reads tops, lefts, rights and widths through getChildAt. Because nothing else
 * moves the rows, every gap seen is the decoration's doing.
 */
package com.lorvavan.chat.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

import app.call.ring.SpaceItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lists' dividers (between rows, above the first only where asked), spaces and the grids' even gaps. */
@RunWith(RobolectricTestRunner.class)
public class ListDecorationsTest {

    /**
     * A null layout manager falls back to a vertical LinearLayoutManager. The adapter binds
     * nothing and every row is a fixed 20px tall, so only the decoration shifts the rows.
     */
    private static RecyclerView listWith(RecyclerView.ItemDecoration decoration, RecyclerView.LayoutManager layout) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layout == null ? new LinearLayoutManager(activity) : layout);
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
                return new RecyclerView.ViewHolder(row) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 4;
            }
        });
        // Running the measure and layout pass synchronously attaches and positions the children
        // before any assertion; without it the list would have no children and getChildAt would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);
        return list;
    }

    /**
     * A 200×4 gray drawable; its 4px height is the gap the divider checks expect between rows.
     */
    private static GradientDrawable line() {
        GradientDrawable line = new GradientDrawable();
        line.setColor(Color.GRAY);
        line.setSize(200, 4);
        return line;
    }

    @Test
    public void rowsAreSetApartByTheLineAndTheFirstOnlyWhereAsked() {
        // With the one-argument constructor each 20px row is followed by the 4px line, giving tops
        // 0, 24 and 48.
        RecyclerView plain = listWith(new DividerItemDecoration(line()), null);
        assertEquals(0, plain.getChildAt(0).getTop());
        assertEquals(24, plain.getChildAt(1).getTop());
        assertEquals(48, plain.getChildAt(2).getTop());

        // topOffset is set before listWith so it counts in the first layout pass. The first row
        // then starts at 10 + 4 = 14, and the second at 14 + 20 + 4 = 38.
        DividerItemDecoration framed = new DividerItemDecoration(line(), true, false);
        framed.topOffset = 10;
        RecyclerView replies = listWith(framed, null);
        assertEquals(14, replies.getChildAt(0).getTop());
        assertEquals(38, replies.getChildAt(1).getTop());
    }

    @Test
    public void gridCellsKeepEqualGapsAndWidthsWithTheEdges() {
        // Three columns with gaps of 12 across and 8 down, and the last argument true. The first
        // cell starts 12 in, neighbours sit 12 apart, the last cell ends at 200 − 12 = 188, first
        // and last cells share a width, and rows start 8 down and stay 8 apart.
        RecyclerView grid = listWith(new GridSpacingDecoration(3, 12, 8, true),
                new GridLayoutManager(Robolectric.buildActivity(Activity.class).get(), 3));
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        View third = grid.getChildAt(2);
        View below = grid.getChildAt(3);
        assertEquals(12, first.getLeft());
        assertEquals(first.getRight() + 12, second.getLeft());
        assertEquals(200 - 12, third.getRight());
        assertEquals(first.getWidth(), third.getWidth());
        assertEquals(8, first.getTop());
        assertEquals(first.getBottom() + 8, below.getTop());
    }

    @Test
    public void giftCellsAreSetApartByTheLineExceptAfterTheLastColumn() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Two columns: cells are 1px apart side by side and below the first row. The second column
        // gets no gap after it, so it reaches the full width of 200.
        RecyclerView gifts = listWith(new GiftDividerDecoration(activity, R.drawable.bg_video_gift_divider),
                new GridLayoutManager(activity, 2));
        View first = gifts.getChildAt(0);
        assertEquals(first.getRight() + 1, gifts.getChildAt(1).getLeft());
        assertEquals(200, gifts.getChildAt(1).getRight());
        assertEquals(first.getBottom() + 1, gifts.getChildAt(2).getTop());
    }

    @Test
    public void spacedRowsKeepTheirSidesAndOnlyLaterRowsTheirTop() {
        // Each row keeps 6px on both sides (left 6, right 194). The first row gets no top offset,
        // while the second sits 5px below the first.
        RecyclerView anchors = listWith(new SpaceItemDecoration(6, 5), null);
        assertEquals(6, anchors.getChildAt(0).getLeft());
        assertEquals(200 - 6, anchors.getChildAt(0).getRight());
        assertEquals(0, anchors.getChildAt(0).getTop());
        assertEquals(anchors.getChildAt(0).getBottom() + 5, anchors.getChildAt(1).getTop());
    }
}
