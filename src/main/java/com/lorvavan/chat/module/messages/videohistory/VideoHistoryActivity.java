/*
 * Hosts the video call history list: init gives the toolbar no avatar and the video_history string
 * as its title, then places a new VideoHistoryFragment in fragment_container.
 */
package com.lorvavan.chat.module.messages.videohistory;

import app.binding.ActivityVideoHistoryBinding;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.parau.videochat.R;

import videohistory.VideoHistoryFragment;

public class VideoHistoryActivity extends VideoChatActivity<ActivityVideoHistoryBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_video_history;
    }

    @Override
    public final void init() {
        UIHelper.fixStatusBar(binding.toolbar);
        binding.toolbar.hideAvatar();
        binding.toolbar.setTargetName(getResources().getString(R.string.video_history));
        // A fresh fragment is made and put in by replace on every call to init, so whatever the
        // container held before is removed.
        VideoHistoryFragment fragment = new VideoHistoryFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .commit();
    }

    @Override
    public final String getPageName() {
        return "video_history";
    }

}
