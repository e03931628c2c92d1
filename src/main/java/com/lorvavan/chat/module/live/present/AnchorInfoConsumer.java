/*
 * Takes a list of anchor video entries from an RxJava stream. For every entry whose id matches the
 * presenter's current video, it copies that entry's video URL into the current video info and asks
 * the presenter to refresh. A null or empty list changes nothing.
 */
package com.lorvavan.chat.module.live.present;

import android.text.TextUtils;

import co.chatsdk.core.types.AnchorVideoInfo;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 接收主播视频信息，更新当前视频状态
 */
public final class AnchorInfoConsumer implements Consumer {

    public final VideoPresent present;

    public AnchorInfoConsumer(VideoPresent present) {
        this.present = present;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        List<AnchorVideoInfo> infoList = (List<AnchorVideoInfo>) obj;

        if (infoList != null && infoList.size() > 0) {
            VideoPresent presentPresent = this.present;

            for (AnchorVideoInfo info : infoList) {
                String infoJid = info.id;
                // TextUtils.equals counts two nulls as equal, so an entry with a null id matches a
                // current video with a null id. A match does not stop the loop, so with duplicate
                // ids the last URL wins and the refresh runs once per match.
                if (TextUtils.equals(infoJid, presentPresent.videoInfo.id)) {
                    presentPresent.videoInfo.videoUrl = info.videoUrl;
                    presentPresent.refreshVideoState();
                }
            }
        }
    }
}
