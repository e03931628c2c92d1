package com.lorvavan.chat.module.show.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.TextureView;

import bj.u_2;
import bj.v_2;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;
import com.lorvavan.chat.ui.widgets.video.MediaPlayer2;
import com.tencent.rtmp.TXLivePlayer;

import oi.p_2;

import playback.PlayerCallback;
import playback.PlayerControl;

import si.g_2;

import util.FileUtils;

public class ShowVideoWrapPlayer extends ExoVideoView implements PlayerControl,
        MediaPlayer2.OnCompletionListener,
        MediaPlayer2.OnPreparedListener,
        MediaPlayer2.OnErrorListener {

    private PlayerCallback listener;

    public ShowVideoWrapPlayer(Context context) {
        super(context);
    }

    public ShowVideoWrapPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void play(String url, PlayerCallback listener) {
        // Listeners are registered before prepare so an early prepared or error event still
        // reaches the callback; playback always ends up muted.
        this.listener = listener;
        setResizeMode(4);
        initPlayer();
        setOnCompletionListener(this);
        setOnPreparedListener(ShowVideoWrapPlayer.this);
        setOnErrorListener(ShowVideoWrapPlayer.this);
        prepare(url);
        start();
        setMute(true);
    }

    /**
     * Reads the current frame from the video surface, which must be a TextureView; the listener
     * gets the Bitmap on success or null on failure.
     */
    @Override
    public void getSnapshot(TXLivePlayer.ITXSnapshotListener listener) {
        u_2<String> observable = p_2.i("");
        g_2<String, Bitmap> bitmapFunction = new g_2<String, Bitmap>() {
            @Override
            public Bitmap apply(String event) throws Exception {
                TextureView surfaceView = (TextureView) getVideoSurfaceView();
                return surfaceView.getBitmap();
            }
        };
        v_2<String, Bitmap> source = new v_2<>(observable, bitmapFunction);
        FileUtils.subscribe(source,
                new SnapshotSuccessConsumer(listener),
                new SnapshotErrorConsumer(listener));
    }

    @Override
    public void finish() {
        setOnPreparedListener(null);
        setOnCompletionListener(null);
        setOnErrorListener(null);
        release();
    }

    @Override
    public boolean isStart() {
        return isPlaying();
    }

    @Override
    public void onCompletion(MediaPlayer2 player) {
        if (listener != null) {
            listener.onPlayEnd("onCompletion");
        }
    }

    @Override
    public void onError(MediaPlayer2 player, String message) {
        if (listener != null) {
            listener.onPlayEnd(message);
        }
    }

    @Override
    public void onPrepared(MediaPlayer2 player) {
        if (listener != null) {
            listener.onPrepared();
        }
    }
}
