// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing. prepare() buffers,
// then on the player's looper becomes ready with a timeline of mediaDurationMs (or fails with a
// source error when a file: address names no file); while playWhenReady is set the position runs on
// the looper's clock and the player ends when it reaches the duration.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player {

    /** How long every media item lasts on the stand-in's timeline. */
    public static long mediaDurationMs = 3000;

    private final Handler handler;
    private final AnalyticsCollector analyticsCollector;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private final Runnable end = this::onEnded;
    private MediaSource source;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long clockStart;
    private float volume = 1f;

    public SimpleExoPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
                           LoadControl loadControl, BandwidthMeter bandwidthMeter,
                           AnalyticsCollector analyticsCollector, Looper looper) {
        // The context, renderers factory, track selector, load control and bandwidth meter are
        // ignored; nothing is rendered or buffered.
        handler = new Handler(looper);
        this.analyticsCollector = analyticsCollector;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsCollector.listeners.add(listener);
    }

    private void setState(int newState) {
        state = newState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void prepare(MediaSource mediaSource) {
        handler.removeCallbacksAndMessages(null);
        source = mediaSource;
        positionMs = 0;
        setState(STATE_BUFFERING);
        handler.post(() -> {
            Uri uri = source.getUri();
            if ("file".equals(uri.getScheme()) && !new File(uri.getPath()).isFile()) {
                // The state drops to idle with no onPlayerStateChanged call, while ExoPlayer
                // reports that change too.
                state = STATE_IDLE;
                ExoPlaybackException error = ExoPlaybackException.createForSource(new FileNotFoundException(uri.getPath()));
                for (EventListener listener : listeners) {
                    listener.onPlayerError(error);
                }
                return;
            }
            for (EventListener listener : listeners) {
                listener.onTimelineChanged(new Timeline(mediaDurationMs), 0);
            }
            setState(STATE_READY);
            // Sent though nothing is drawn, unlike ExoPlayer.
            for (VideoListener listener : videoListeners) {
                listener.onRenderedFirstFrame();
            }
            startClock();
        });
    }

    private void startClock() {
        handler.removeCallbacks(end);
        if (state == STATE_READY && playWhenReady) {
            clockStart = SystemClock.uptimeMillis();
            handler.postDelayed(end, mediaDurationMs - positionMs);
        }
    }

    private void stopClock() {
        positionMs = getCurrentPosition();
        handler.removeCallbacks(end);
    }

    private void onEnded() {
        positionMs = mediaDurationMs;
        setState(STATE_ENDED);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        stopClock();
        this.playWhenReady = playWhenReady;
        // onIsPlayingChanged is never sent, though ExoPlayer sends it when isPlaying changes.
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        startClock();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) {
            return positionMs;
        }
        return Math.min(mediaDurationMs, positionMs + SystemClock.uptimeMillis() - clockStart);
    }

    @Override
    public long getDuration() {
        // ExoPlayer gives C.TIME_UNSET, not 0, when no duration is known.
        return state == STATE_IDLE ? 0 : mediaDurationMs;
    }

    @Override
    public void seekTo(long positionMs) {
        // No onPositionDiscontinuity or onSeekProcessed is sent, unlike ExoPlayer.
        stopClock();
        this.positionMs = Math.max(0, Math.min(positionMs, mediaDurationMs));
        if (state == STATE_ENDED) {
            setState(STATE_READY);
        }
        startClock();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        // ExoPlayer's stop() keeps the position; here it goes back to 0.
        positionMs = 0;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        videoListeners.clear();
        state = STATE_IDLE;
    }
}
