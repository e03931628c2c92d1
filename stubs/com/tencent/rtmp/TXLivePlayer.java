// Plain stand-in for Tencent's live player (com.tencent.rtmp, not served): it decodes nothing. A
// well-formed stream URL reports play begin and the first frame on the main thread; any other URL
// reports the network-disconnect error. A snapshot while playing is a dark bitmap of the view's size.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The real player applies render mode, rotation, config and mute to playback; here they are stored
 * and never read (mute is only echoed by isMute), startPlay's type is ignored, and every event
 * carries an empty Bundle instead of event details.
 */
public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener playListener;
    private TXCloudVideoView playerView;
    private TXLivePlayConfig config;
    private int renderMode;
    private int renderRotation;
    private boolean mute;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void report(int event) {
        handler.post(() -> {
            if (playListener != null && (playing || event < 0)) {
                playListener.onPlayEvent(event, new Bundle());
            }
        });
    }

    /** 0 when the URL names a stream, -1 otherwise (reported as a disconnect). */
    public int startPlay(String url, int type) {
        handler.removeCallbacksAndMessages(null);
        boolean valid = url != null && url.matches("(?i)(rtmp|https?)://[^/\\s]+/.+");
        playing = valid;
        if (!valid) {
            report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT);
            return -1;
        }
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void snapshot(ITXSnapshotListener listener) {
        Bitmap bitmap = null;
        if (playing) {
            int width = playerView == null ? 0 : playerView.getWidth();
            int height = playerView == null ? 0 : playerView.getHeight();
            // The real player captures the shown frame; here it is a dark fill, and a missing or
            // not yet measured view still yields a 1x1 bitmap.
            bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.DKGRAY);
        }
        Bitmap result = bitmap;
        handler.post(() -> listener.onSnapshot(result));
    }
}
