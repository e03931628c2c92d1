/*
 * Applies a camera mirror setting on the UI side. It clears the presenter's loading flag, then
 * sets mirroring on the local WebRTC preview renderer and the front-camera flag on the snapshot
 * frame filter, skipping either if it is null. Last, it redraws the video containers using the
 * fragment's current blur setting. The presenter's view must be a VideoChatBaseFragment.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.module.live.LiveStreamManager;
import com.lorvavan.chat.module.live.SnapshotFrameFilter;
import com.lorvavan.chat.module.live.fragment.VideoChatBaseFragment;

import org.webrtc.SurfaceViewRenderer;

/**
 * 更新镜像任务
 */
public final class MirrorUpdateTask implements Runnable {

    public final BeautyListLoader owner;
    public final Boolean mirrored;

    public MirrorUpdateTask(BeautyListLoader beautyListLoader, Boolean mirrored) {
        this.owner = beautyListLoader;
        this.mirrored = mirrored;
    }

    @Override
    public final void run() {

        BeautyListLoader beautyListLoader = this.owner;

        beautyListLoader.presenter.loading.set(false);
        //更新镜像
        LiveStreamManager liveStreamManager = LiveStreamManager.instance;
        // Unboxing the Boolean throws NullPointerException if null was passed to the constructor.
        boolean mirrored = this.mirrored;
        SurfaceViewRenderer renderer = liveStreamManager.localRenderer;
        if (renderer != null) {
            renderer.setMirror(mirrored);
        }
        SnapshotFrameFilter frameFilter = liveStreamManager.frameFilter;
        if (frameFilter != null) {
            frameFilter.frontCamera = mirrored;
        }
        //更新视频区块样式
        VideoChatBaseFragment videoChatView = (VideoChatBaseFragment) beautyListLoader.presenter.view;
        videoChatView.toggleVideoContainers(videoChatView.blurEnabled);
    }
}
