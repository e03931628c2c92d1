/*
 * A ViewPager adapter that turns a list of pages, each a list of items, into one four-column grid
 * RecyclerView per page. instantiateItem inflates the recycler layout, sets the grid layout
 * manager and decoration, asks the subclass for an inner adapter built from that page's items, and
 * adds the root view to the pager; destroyItem removes that same view. reload replaces the pages,
 * and since getItemPosition always returns POSITION_NONE, every page is rebuilt on each change.
 */
package com.lorvavan.chat.module.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.binding.ViewRecyclerBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.ui.widgets.GridSpacingDecoration;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsWidgetsAdapter<D> extends PagerAdapter {
    protected Context context;
    /**
     * The outer list holds pages and each inner list holds the items of one page, which is passed
     * whole to getAdapter.
     */
    List<List<D>> data = new ArrayList<>();


    public AbsWidgetsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    public float getHeightRatio() {
        return 0.33f;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        // The span of 4 matches the GridLayoutManager set in instantiateItem; the spacing values
        // are 0 dp and 20 dp converted to pixels.
        return new GridSpacingDecoration(4, DimenUtils.dpToPx(App.instance, 0), DimenUtils.dpToPx(App.instance, 20), true);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page after
        // notifyDataSetChanged, so reloaded data reaches pages that are already on screen.
        return POSITION_NONE;
    }

    public abstract RecyclerView.Adapter getAdapter(List<D> data);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // No parent and no attaching here, because the view is added to the container below;
        // adding a view that already has a parent would throw.
        ViewRecyclerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_recycler, null, false);

        RecyclerView recycler = binding.recyclerView;
        recycler.setLayoutManager(new GridLayoutManager(context, 4));
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        recycler.addItemDecoration(itemDecoration);
        // The pager only asks for positions below getCount, so data.get cannot go out of range.
        RecyclerView.Adapter adapter = getAdapter(data.get(position));

        recycler.setAdapter(adapter);

        View rootView = binding.getRoot();
        container.addView(rootView);
        // The root view is itself the page's key object, which isViewFromObject compares by
        // identity and destroyItem removes.
        return rootView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void reload(List<List<D>> data) {
        // A null list is ignored and the current pages stay; an empty list clears all pages.
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

}
