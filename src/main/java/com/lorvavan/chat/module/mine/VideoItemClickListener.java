/*
 * Opens the tapped anchor video in VideoActivity with source "details", then logs a play event
 * carrying the fragment's jid and the video URL.
 */
package com.lorvavan.chat.module.mine;

import android.view.View;
import android.widget.AdapterView;

import co.chatsdk.core.types.AnchorVideoInfo;
import java.util.Map;
import app.analytics.EventLogger;

public final class VideoItemClickListener implements AdapterView.OnItemClickListener {

    public final VideoListConsumer listConsumer;

    public VideoItemClickListener(VideoListConsumer listConsumer) {
        this.listConsumer = listConsumer;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // pos indexes the fragment's anchorVideos, the same list VideoListConsumer gives the list
        // view before attaching this listener.
        AnchorVideoInfo videoInfo = listConsumer.fragment.anchorVideos.get(pos);
        VideoActivity.launch(listConsumer.fragment.getActivity(), videoInfo, listConsumer.fragment.jid, "details");
        Map<String, Object> logParams = EventLogger.createBaseParams();
        logParams.put("star_jid", listConsumer.fragment.jid);
        logParams.put("url", videoInfo.videoUrl);
        EventLogger.sendEvent("event_details_private_play", logParams);
    }
}
