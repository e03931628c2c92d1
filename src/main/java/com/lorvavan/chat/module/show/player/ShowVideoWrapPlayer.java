/*
 * Adapts an ExoVideoView to the LivePlayer interface. play stores the callback, sets up the
 * player, registers this object as completion, prepared and error listener, then prepares, starts
 * and mutes playback. Player events go to the stored PlayerCallback: prepared becomes onPlayReady,
 * completion is reported as onPlayError with code 0 and an error as code -1. getSnapshot reads the
 * current frame from the video's TextureView inside an RxJava chain and hands the bitmap, or null
 * on failure, to a snapshot listener through the two Snapshot consumers. finish detaches the
 * listeners before releasing the player.
 */
package com.lorvavan.chat.module.show.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.TextureView;

import io.reactivex.Observable;
import io.reactivex.Observable;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;
import com.lorvavan.chat.ui.widgets.video.MediaPlayer2;
import com.tencent.rtmp.TXLivePlayer;

import io.reactivex.Observable;

import app.show.fruit.player.PlayerCallback;
import app.show.fruit.player.LivePlayer;

import io.reactivex.functions.Function;

import util.FileUtils;

public class ShowVideoWrapPlayer extends ExoVideoView implements LivePlayer,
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
        // The callback is stored before the listeners are registered and prepare runs, so events
        // fired during preparation already reach it.
        this.listener = listener;
        setResizeMode(4);
        initPlayer();
        setOnCompletionListener(this);
        setOnPreparedListener(ShowVideoWrapPlayer.this);
        setOnErrorListener(ShowVideoWrapPlayer.this);
        prepare(url);
        start();
        // Mute is set after start, so every playback started here is silent.
        setMute(true);
    }

    @Override
    public void getSnapshot(TXLivePlayer.ITXSnapshotListener listener) {
        // A single placeholder item just triggers the map once; its value is ignored.
        Observable<String> observable = Observable.just("");
        Function<String, Bitmap> bitmapFunction = new Function<String, Bitmap>() {
            @Override
            public Bitmap apply(String event) throws Exception {
                // The cast expects the surface to be a TextureView; an exception thrown here
                // occurs inside the map function, so it travels down the chain as an error rather
                // than to the caller.
                TextureView surfaceView = (TextureView) getVideoSurfaceView();
                return surfaceView.getBitmap();
            }
        };
        Observable<Bitmap> source = new io.reactivex.internal.operators.observable.ObservableMap<>(observable, bitmapFunction);
        FileUtils.subscribe(source,
                new SnapshotSuccessConsumer(listener),
                new SnapshotErrorConsumer(listener));
    }

    @Override
    public void finish() {
        // Clearing the listeners first keeps events from the player being released from calling
        // back into this object.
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
            // Completion is reported as a play error with code 0, so callers tell it apart from
            // real errors, which use -1, only by the code.
            listener.onPlayError(0, "onCompletion");
        }
    }

    @Override
    public void onError(MediaPlayer2 player, String message) {
        if (listener != null) {
            listener.onPlayError(-1, message);
        }
    }

    @Override
    public void onPrepared(MediaPlayer2 player) {
        if (listener != null) {
            listener.onPlayReady();
        }
    }
}
