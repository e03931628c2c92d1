/*
 * Lists country regions in a RecyclerView, with one header row at adapter position 0 followed by
 * one row per region. Adapter position p shows regions.get(p - 1). Clicks on region rows go to a
 * ViewClickListener built from this adapter and that row's region.
 */
package com.lorvavan.chat.module.login.accountkit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewClickListener;

import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

public final class CountryRegionAdapter extends RecyclerView.Adapter {
    /**
     * This type marks the region rows, that is, every position after 0.
     */
    private static final int VIEW_TYPE_EMPTY_ITEM = 2;
    private static final int VIEW_TYPE_TOP_ITEM = 1;

    public final Context context;
    /**
     * Held as passed in; getItemCount treats a null or empty list as no rows at all.
     */
    public final List<CountryRegionLoader.CountryRegion> regions;
    /**
     * Kept for the click wiring; the adapter itself never calls it directly.
     */
    public final OnItemClickListener<CountryRegionLoader.CountryRegion> itemClickListener;

    /**
     * Create a new adapter to display country regions.
     */
    public CountryRegionAdapter(ArrayList regions, Context context, OnItemClickListener<CountryRegionLoader.CountryRegion> itemClickListener) {
        this.context = context;
        this.regions = regions;
        this.itemClickListener = itemClickListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        // Both layouts use CountryViewHolder, but onBindViewHolder never sets the header's text
        // views.
        if (viewType == VIEW_TYPE_TOP_ITEM) {
            itemView = LayoutInflater.from(context).inflate(R.layout.select_top_item, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.country_region_item_layout, viewGroup, false);
        }
        return new CountryViewHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        int viewType;
        // The header at position 0 gets no binding, so it shows its layout's own content.
        if (position == 0) {
            viewType = VIEW_TYPE_TOP_ITEM;
        } else {
            viewType = VIEW_TYPE_EMPTY_ITEM;
        }

        if (viewType == VIEW_TYPE_EMPTY_ITEM) {
            CountryViewHolder holder = (CountryViewHolder) _holder;
            // Get element from your dataset at this position and replace the
            // contents of the view with that element
            final CountryRegionLoader.CountryRegion info = regions.get(position - 1);
            holder.nameView.setText(info.countryName);
            holder.codeView.setText(info.countryCode);
            // Each bind sets a new listener that carries this position's region, so a recycled row
            // never keeps an earlier row's region.
            holder.itemView.setOnClickListener(new ViewClickListener(3, this, info));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;
        // This must match the type choice in onBindViewHolder, or a header layout would be bound
        // as a region row.
        if (position == 0) {
            viewType = VIEW_TYPE_TOP_ITEM;
        } else {
            viewType = VIEW_TYPE_EMPTY_ITEM;
        }
        return viewType;
    }

    @Override
    public final int getItemCount() {
        // An empty list yields no rows, not even the header; otherwise there is one extra row for
        // the header, so 3 regions give 4 rows.
        if (regions == null || regions.isEmpty()) {
            return 0;
        }
        return regions.size() + 1;
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView codeView;

        public CountryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.country_name);
            codeView = view.findViewById(R.id.country_code);
        }
    }
}
