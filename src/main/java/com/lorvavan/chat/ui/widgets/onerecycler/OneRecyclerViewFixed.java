package com.lorvavan.chat.ui.widgets.onerecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseHolder;
import adapter.HolderFactory;
import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.BaseViewHolder;
import mh.ItemFactory;
import mh.ItemHolder;
import shared.app.core.ui.recycler.holder.ViewHolderFactory;

/**
 * A list that shows its data through the row factories it is given: each item goes to the first
 * factory that takes it. Given a refresh listener, the list can be pulled to refresh, and init
 * starts the first load at once; without one it only shows what it is given. A text shows when
 * the data set is empty, and a list with a footer shows it under the rows while more can load.
 */
public class OneRecyclerViewFixed extends FrameLayout {

    /** Whether a row takes the item at a position. */
    interface Accepts {
        boolean test(int position, Object item);
    }

    /** Makes a row. */
    interface Maker {
        RecyclerView.ViewHolder create(ViewGroup parent);
    }

    /** Shows an item in a row made for it. */
    interface Binder {
        void bind(RecyclerView.ViewHolder holder, int position, Object item);
    }

    /** One kind of row: which items it takes, how it is made and how it shows an item. */
    static final class Row {
        final Accepts accepts;
        final Maker create;
        final Binder binder;

        Row(Accepts accepts, Maker create, Binder binder) {
            this.accepts = accepts;
            this.create = create;
            this.binder = binder;
        }
    }

    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyTextView;
    private final OneAdapter adapter = new OneAdapter();
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    public OneRecyclerViewFixed(Context context) {
        this(context, null);
    }

    public OneRecyclerViewFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyTextView = new TextView(context);
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setVisibility(GONE);
        addView(emptyTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A refreshable list over data-bound rows; starts the first load. */
    public void init(SwipeRefreshLayout.OnRefreshListener listener, ItemFactory... factories) {
        for (ItemFactory factory : factories) {
            adapter.rows.add(new Row((position, item) -> factory.accepts(item), factory::createViewHolder,
                    (holder, position, item) -> ((ItemHolder) holder).binder.bind(position, item)));
        }
        setRefreshListener(listener);
    }

    /** A list of the items it is given. */
    public void init(HolderFactory... factories) {
        for (HolderFactory factory : factories) {
            adapter.rows.add(new Row((position, item) -> factory.matches(item), factory::createHolder,
                    (holder, position, item) -> ((BaseHolder) holder).bindItem(position, item)));
        }
    }

    /**
     * A refreshable list whose footer factory makes the row under the items while more can load;
     * starts the first load.
     */
    public void initWithFooter(SwipeRefreshLayout.OnRefreshListener listener, OneLoadingLayout.Callback callback,
            ViewHolderFactory footer, ViewHolderFactory... factories) {
        adapter.footer = row(footer);
        for (ViewHolderFactory factory : factories) {
            adapter.rows.add(row(factory));
        }
        setRefreshListener(listener);
    }

    private static Row row(ViewHolderFactory factory) {
        return new Row(factory::accepts, factory::createViewHolder,
                (holder, position, item) -> ((BaseViewHolder) holder).bind(position, item));
    }

    private void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
        refreshLayout.setEnabled(listener != null);
        refreshLayout.setOnRefreshListener(listener);
        if (listener != null) {
            onRefresh();
        }
    }

    /** Shows the refresh spinner and asks the listener for the data again. */
    public void onRefresh() {
        if (refreshListener != null) {
            refreshLayout.setRefreshing(true);
            refreshListener.onRefresh();
        }
    }

    public void setEmptyText(int textRes) {
        emptyTextView.setText(textRes);
    }

    /** Shows these items in place of the old ones (none for null), or the empty text if there are none. */
    public void setData(List<?> data) {
        setDataNoDealWithEmptyView(data);
        emptyTextView.setVisibility(adapter.items.isEmpty() && emptyTextView.length() > 0 ? VISIBLE : GONE);
    }

    /** Shows these items in place of the old ones (none for null); the owner shows its own empty state. */
    public void setDataNoDealWithEmptyView(List<?> data) {
        // the owner may hand back the adapter's own list, changed in place
        List<?> shown = data == null ? null : new ArrayList<>(data);
        adapter.items.clear();
        if (shown != null) {
            adapter.items.addAll(shown);
        }
        adapter.notifyDataSetChanged();
        stopRefreshing();
    }

    /** Adds a loaded page under the items shown. */
    public void addData(List<?> data) {
        if (data != null) {
            adapter.items.addAll(data);
        }
        adapter.notifyDataSetChanged();
        stopLoadingMore();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        adapter.loadMore = enabled;
        adapter.notifyDataSetChanged();
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /** Ends a page load; the footer stays while more can load, and no caller here loads a page by itself. */
    public void stopLoadingMore() {
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public OneAdapter getAdapter() {
        return adapter;
    }

    /** The list's adapter: its items, then the footer while more can load. */
    public static class OneAdapter extends BaseRecyclerAdapter<Object> {
        final List<Row> rows = new ArrayList<>();
        Row footer;
        boolean loadMore;

        private boolean showsFooter() {
            return footer != null && loadMore && !items.isEmpty();
        }

        @Override
        public int getItemCount() {
            return items.size() + (showsFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == items.size()) {
                return rows.size();
            }
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).accepts.test(position, items.get(position))) {
                    return i;
                }
            }
            throw new IllegalStateException("No row takes the item at " + position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return (viewType == rows.size() ? footer : rows.get(viewType)).create.create(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == items.size()) {
                footer.binder.bind(holder, position, null);
            } else {
                rows.get(getItemViewType(position)).binder.bind(holder, position, items.get(position));
            }
        }
    }
}
