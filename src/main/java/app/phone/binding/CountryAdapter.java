/*
 * Shows country regions in a RecyclerView, with one header row at position 0 followed by one row
 * per region. Adapter position n above 0 maps to regions index n - 1. Tapping a region row passes
 * that region to the listener. Header and region rows share CountryViewHolder but inflate
 * different layouts.
 */
package app.phone.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;

import com.lorvavan.chat.ui.widgets.OnItemClickListener;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<CountryRegions.CountryRegion> regions;
    public OnItemClickListener<CountryRegions.CountryRegion> listener;

    public CountryAdapter(List<CountryRegions.CountryRegion> countryRegions, Context context, OnItemClickListener<CountryRegions.CountryRegion> listener) {
        this.context = context;
        regions = countryRegions;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        // Only positions above 0 get view type 2, so the header row is never bound and gets no
        // click listener.
        if (getItemViewType(position) == 2) {
            // Minus the top item layout
            CountryRegions.CountryRegion model = regions.get(position - 1);
            viewHolder.countryNameView.setText(model.countryName);
            viewHolder.countryCodeView.setText(model.countryCode);
            viewHolder.itemView.setOnClickListener(v -> {
                listener.onItemClick(model);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // View type 1 is returned only for position 0, so exactly one header row is inflated from
        // select_top_item.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.select_top_item, parent, false);
            return new CountryViewHolder(view);
        }

        view = LayoutInflater.from(context).inflate(R.layout.country_region_item_layout, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows at all, not even the header.
        if (regions == null || regions.isEmpty()) {
            return 0;
        }
        // add one top item layout
        return regions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView countryNameView, countryCodeView;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            // These lookups also run for the header row; onBindViewHolder reads the fields only
            // for region rows.
            countryNameView = itemView.findViewById(R.id.country_name);
            countryCodeView = itemView.findViewById(R.id.country_code);
        }
    }


}
