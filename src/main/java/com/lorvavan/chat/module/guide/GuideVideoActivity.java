/*
 * Plays a guide video whose URL comes from the session's main info while showing the local camera
 * preview from LiveStreamManager beside it. If no main info is cached, it fetches it and the video
 * is prepared later in onMainInfoChanged. Playback starts in onPrepared, and completion opens
 * GuideRecharge and finishes. exitSource records how the user left, and onDestroy uses it to
 * decide whether to broadcast the finish action and log the watch duration.
 */
package com.lorvavan.chat.module.guide;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.EventLogger;
import app.binding.GuideVideoBinding;
import params.EventParams;
import app.session.MainInfoListener;
import app.session.SessionManager;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.live.LiveStreamManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.video.MediaPlayer2;
import com.parau.videochat.R;

public class GuideVideoActivity extends VideoChatActivity<GuideVideoBinding> implements MainInfoListener, MediaPlayer2.OnPreparedListener,
        MediaPlayer2.OnCompletionListener {

    /**
     * Last URL handed to the player; onMainInfoChanged compares against it so the same URL is not
     * prepared twice.
     */
    public String videoUrl;
    /**
     * 1 means the close button, 2 means back; it stays 0 when the video plays to the end.
     */
    public int exitSource;
    /**
     * Milliseconds at init; onDestroy overwrites it with the elapsed seconds.
     */
    public long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gudie_video;
    }

    @Override
    public void init() {
        EventLogger.logEvent("event_new_user_guide_video_play");
        startTime = System.currentTimeMillis();
        // The loading view stays up until onPrepared calls hideLoading.
        showLoadingView(true);
        // Registered first; onMainInfoChanged prepares the video whenever the URL changes, which
        // also covers the case where no copy is cached yet.
        SessionManager.getInstance().addMainInfoListener(this);
        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfoCopy();
        if (response != null) {
            videoUrl = response.guideVideoUrl;
            binding.videoView.initPlayer();
            binding.videoView.prepare(videoUrl);
        } else {
            // The null callback means playback in this branch depends on onMainInfoChanged being
            // called later.
            SessionManager.getInstance().fetchMainInfo(null);
        }
        MediaPlayer2.OnPreparedListener preparedListener = this;
        binding.videoView.setOnPreparedListener(preparedListener);
        binding.videoView.setOnCompletionListener(this);
        // Attached here and removed again in onDestroy.
        LiveStreamManager.instance.attachLocalView(binding.previewContainer, true);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks a close-button exit, which onDestroy logs with source "close".
                exitSource = 1;
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Set before super so the value is in place when onDestroy runs; logged as "on_back".
        exitSource = 2;
        super.onBackPressed();
    }

    @Override
    public void onMainInfoChanged(VCProto.MainInfoResponse mainInfoResponse) {
        if (mainInfoResponse == null) {
            return;
        }
        String guideVideoUrl = mainInfoResponse.guideVideoUrl;
        // TextUtils.equals treats two nulls as equal, so repeated notifications with an unchanged
        // URL do not restart the player.
        if (!TextUtils.equals(videoUrl, guideVideoUrl)) {
            videoUrl = guideVideoUrl;
            binding.videoView.initPlayer();
            binding.videoView.prepare(this.videoUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public void onPrepared(MediaPlayer2 mp) {
        hideLoading();
        binding.videoView.start();
    }

    @Override
    public void onCompletion(MediaPlayer2 mp) {
        // exitSource is still 0 here, so onDestroy skips its broadcast and close event;
        // GuideRecharge sends the same broadcast itself when it finishes.
        startActivity(new Intent(this, GuideRecharge.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveStreamManager.instance.removeLocalView();
        binding.videoView.stopPlayback();
        SessionManager.getInstance().removeMainInfoListener(this);
        // Only the user exits (1 or 2) broadcast and log; completion does not.
        if (exitSource != 0) {
            Intent intent = new Intent("com.parau.videochat.ACTION_GUIDE_RECHARGE_FINISH");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            // Example: a startTime of 10000 ms and a current time of 25500 ms give 15 seconds,
            // because long division truncates.
            long time = (System.currentTimeMillis() - startTime) / 1000L;
            startTime = time;
            String source = exitSource == 1 ? "close" : "on_back";
            EventParams params = EventLogger.createBaseParams();
            params.put("source", source);
            params.put("duration", time);
            EventLogger.sendEvent("event_new_user_guide_video_close", params);
        }
    }
}
