/*
 * Exercises OneRecyclerViewFixed in three setups: lists built from type-matching factories, a
 * refreshable list with an empty text, and a list with a load-more footer. Each list becomes the
 * activity's content. An init variant picks how rows are created and whether pull-to-refresh is
 * on. setData, addData and setDataNoDealWithEmptyView then feed items, and the checks read rows,
 * the adapter, the refresh state and the empty view.
 */
package com.lorvavan.chat.ui.widgets.onerecycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parau.videochat.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import adapter.BaseHolder;
import adapter.HolderFactory;
import app.base.adapter.BaseViewHolder;
import shared.app.core.ui.recycler.holder.ViewHolderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list of the block list, the pickers and the like lists. */
@RunWith(RobolectricTestRunner.class)
public class OneRecyclerViewFixedTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private OneRecyclerViewFixed shownList() {
        OneRecyclerViewFixed list = new OneRecyclerViewFixed(activity);
        activity.setContentView(list);
        return list;
    }

    /**
     * Builds a factory that matches items by class. Its holder writes prefix + item into
     * tv_country, so the row text shows which factory bound it.
     */
    private static HolderFactory rows(final Class<?> type, final String prefix) {
        return new HolderFactory() {
            public boolean matches(Object item) {
                return type.isInstance(item);
            }

            public BaseHolder createHolder(ViewGroup parent) {
                return new BaseHolder(parent) {
                    public void bindItem(int position, Object item) {
                        ((TextView) itemView.findViewById(R.id.tv_country)).setText(prefix + item);
                    }
                };
            }
        };
    }

    private static String rowText(OneRecyclerViewFixed list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so callers must
        // measure and lay out the list first.
        View row = list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_country)).getText().toString();
    }

    @Test
    public void eachItemIsShownByTheFactoryThatTakesIt() {
        OneRecyclerViewFixed list = shownList();
        // Strings go to the first factory and Integers to the second: "Lima" becomes "city Lima"
        // and 7 becomes "no. 7".
        list.init(rows(String.class, "city "), rows(Integer.class, "no. "));
        list.setData(Arrays.asList("Lima", 7));
        // A synchronous 480×800 layout creates and binds both rows before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals("city Lima", rowText(list, 0));
        assertEquals("no. 7", rowText(list, 1));
        // Initialised with factories only, the list leaves pull-to-refresh disabled.
        assertFalse(list.refreshLayout.isEnabled());
    }

    @Test
    public void aRefreshableListLoadsAtOnceAndShowsItsEmptyTextWhenNothingCame() {
        OneRecyclerViewFixed list = shownList();
        AtomicInteger loads = new AtomicInteger();
        // Initialising with a loader calls it once straight away and shows the refreshing state.
        list.init(loads::incrementAndGet);
        list.setEmptyText(R.string.data_empty_tips);
        assertEquals(1, loads.get());
        assertTrue(list.refreshLayout.isRefreshing());

        // Null data stops refreshing and shows the empty text.
        list.setData(null);
        assertFalse(list.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, list.emptyTextView.getVisibility());

        // onRefresh calls the loader again, making two calls. A non-empty list then hides the
        // empty text.
        list.onRefresh();
        assertEquals(2, loads.get());
        list.setData(Collections.singletonList("x"));
        assertEquals(View.GONE, list.emptyTextView.getVisibility());
    }

    @Test
    public void theFooterFollowsTheRowsOnlyWhileMoreCanLoad() {
        OneRecyclerViewFixed list = shownList();
        // The footer factory accepts no data item, so rows go to the anchors factory, which takes
        // strings.
        ViewHolderFactory footer = new ViewHolderFactory() {
            public boolean accepts(int position, Object data) {
                return false;
            }

            public BaseViewHolder createViewHolder(ViewGroup parent) {
                return new BaseViewHolder<>(new OneLoadingLayout(parent.getContext()));
            }
        };
        ViewHolderFactory anchors = new ViewHolderFactory() {
            public boolean accepts(int position, Object data) {
                return data instanceof String;
            }

            public BaseViewHolder createViewHolder(ViewGroup parent) {
                return new BaseViewHolder<>(new TextView(parent.getContext()));
            }
        };
        // Initialised with a no-op refresh callback and a Callback that overrides nothing.
        list.initWithFooter(() -> { }, new OneLoadingLayout.Callback() { }, footer, anchors);
        // While load-more is off, the count equals the rows: 2.
        list.setDataNoDealWithEmptyView(Arrays.asList("a", "b"));
        assertEquals(2, list.getAdapter().getItemCount());

        // With load-more on, addData appends to items, and getItemCount adds one slot for the
        // footer: 3 + 1 = 4.
        list.setLoadMoreEnabled(true);
        list.addData(Collections.singletonList("c"));
        assertEquals(Arrays.asList("a", "b", "c"), list.getAdapter().items);
        assertEquals(4, list.getAdapter().getItemCount());

        // Null data empties the list to 0, with no footer slot, even though load-more is still on.
        list.setDataNoDealWithEmptyView(null);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
