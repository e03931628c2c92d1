/*
 * Shows the clip covers in a grid three columns wide. It draws from a private list that setData
 * replaces in full, and the inner adapter reads that list for its count, items and covers. After
 * each replace the adapter is notified so the grid redraws. Positions are plain list indexes, so
 * an item id equals its index in the current list.
 */
package com.lorvavan.chat.module.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.notify.ImageLoader;
import co.chatsdk.core.types.AnchorVideoInfo;

/**
 * The anchor's clips on the detail page: one cover per clip, three to a row. A tap reaches the
 * item click listener with the clip's index in the list last set.
 */
public class AnchorVideoListView extends GridView {

    /**
     * setData copies the caller's elements into this list, so changes to the caller's list show
     * only after setData is called again.
     */
    private final List<AnchorVideoInfo> videos = new ArrayList<>();

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public AnchorVideoInfo getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only when it is an ImageView; otherwise a new one is made,
            // so convertView of another type is ignored.
            ImageView cover = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            // Each cover is a third of the grid's width tall, so a 900px grid gives 300px rows;
            // before layout the width is 0 and the height falls back to WRAP_CONTENT.
            int size = parent.getWidth() / 3;
            cover.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, size > 0 ? size : LayoutParams.WRAP_CONTENT));
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(cover, getItem(position).thumbnailUrl);
            return cover;
        }
    };

    public AnchorVideoListView(Context context) {
        this(context, null);
    }

    public AnchorVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setAdapter(adapter);
    }

    public void setData(List<AnchorVideoInfo> data) {
        videos.clear();
        if (data != null) {
            videos.addAll(data);
        }
        // Called even for null or empty data, so the grid clears when no clips are given.
        adapter.notifyDataSetChanged();
    }
}
