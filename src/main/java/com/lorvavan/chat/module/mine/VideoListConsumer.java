/*
 * Receives the loaded video list from an RxJava stream and stores it on the fragment. It shows the
 * video list view only when the list is non-empty, then passes the view the same stored list.
 * Finally it attaches a click listener that reads back from that list by position.
 */
package com.lorvavan.chat.module.mine;

import android.view.View;

import app.binding.UserDetailAnchorBinding;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class VideoListConsumer implements Consumer {

    public final UserDetailAnchorFragment fragment;

    public VideoListConsumer(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        List videoInfos = (List) o;
        // Stored before the view is updated, so VideoItemClickListener indexes the same list the
        // view displays.
        fragment.anchorVideos = videoInfos;
        ((UserDetailAnchorBinding) fragment.binding).videoListView.setVisibility(videoInfos.size() > 0 ? View.VISIBLE : View.GONE);
        ((UserDetailAnchorBinding) fragment.binding).videoListView.setData(fragment.anchorVideos);
        ((UserDetailAnchorBinding) fragment.binding).videoListView.setOnItemClickListener(new VideoItemClickListener(this));
    }
}
