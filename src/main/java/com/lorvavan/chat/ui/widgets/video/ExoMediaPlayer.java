/*
 * Wraps an ExoPlayer bound to a PlayerView and turns its callbacks into MediaPlayer2 listener
 * calls. The constructor builds the player on the calling thread's looper, or the main looper,
 * leaves it paused, and registers three listener objects held in fields. Player state changes go
 * to the prepared and completion listeners. Playback errors go to the error listener and are also
 * sent as an analytics event tagged with the current videoUrl. Load start, completion, cancel and
 * error events hand their load info and track format to two static helpers, and a process-wide
 * data source factory carrying the app's user agent is exposed for callers that build media
 * sources.
 */
package com.lorvavan.chat.ui.widgets.video;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.ArrayMap;

import android.util.Log;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.lorvavan.chat.App;
import com.parau.videochat.R;

import app.analytics.EventLogger;

import java.io.IOException;

import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * Fields are public and set directly by the owner. videoUrl is read here only when reporting
 * errors, and each listener field may be null, in which case the matching callback is skipped.
 */
public final class ExoMediaPlayer implements MediaPlayer2 {

    public static final DefaultDataSourceFactory dataSourceFactory;

    static {
        // This static block runs when the class is first used and reads App.instance, so the
        // application object must exist by then.
        String applicationName = App.instance.getString(R.string.app_name);
        String appVersionName = "?";
        try {
            String appPackageName = App.instance.getPackageName();
            appVersionName = App.instance.getPackageManager().getPackageInfo(appPackageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        // With app name "Chat", versionName "1.2" and Android release "10", this yields "Chat/1.2
        // (Linux;Android 10) ExoPlayerLib/" followed by the fixed library tag. If the package
        // lookup fails, the version part stays "?".
        String userAgent = applicationName + "/" + appVersionName
                + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/" + "2.11.4";
        dataSourceFactory = new DefaultDataSourceFactory(App.instance, userAgent);
    }

    public SimpleExoPlayer player;
    public String videoUrl;
    public float volume;
    public boolean ready;
    public OnPreparedListener preparedListener;
    public OnCompletionListener completionListener;
    public OnErrorListener errorListener;

    public ExoMediaPlayer(Context context, PlayerView playerView) {
        // 1. Create a default TrackSelector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // The player delivers listener callbacks on this looper and expects to be used from its
        // thread. A thread without a looper, such as a plain worker thread, falls back to the main
        // thread.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        AnalyticsCollector analyticsCollector = new AnalyticsCollector();

        // Shared bandwidth meter, created once
        DefaultBandwidthMeter bandwidthMeter;
        // getSingletonInstance hands back one meter per process, so bandwidth estimates gathered
        // by earlier players carry over to new ones.
        synchronized (DefaultBandwidthMeter.class) {
            bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
        }

        // 2. Create the player
        player = new SimpleExoPlayer(context, renderersFactory, trackSelector, loadControl,
                bandwidthMeter, analyticsCollector, looper);

        // A prepared source buffers up to STATE_READY but does not start playing until a caller
        // sets playWhenReady to true.
        player.setPlayWhenReady(false);

        // The three listener fields are initialised before the constructor body runs, because they
        // are field initialisers, so they are non-null here.
        player.addListener(playerListener);
        player.addVideoListener(videoListener);
        player.addAnalyticsListener(analyticsListener);

        // Binds the view's video surface and controls to this player.
        playerView.setPlayer(player);
    }

    /**
     * Only state changes and errors have an effect here; discontinuities are just logged and the
     * other overrides are empty.
     */
    public final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Log.d("ExoMediaPlayer", "onPositionDiscontinuity " + reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onSeekProcessed() {

        }

        public void a() {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // STATE_READY is reported again whenever the player returns to ready, for example
            // after buffering ends or when playWhenReady changes while ready, so onPrepared can
            // run many times for one source.
            switch (playbackState) {
                case Player.STATE_ENDED:
                    if (completionListener != null) {
                        completionListener.onCompletion(ExoMediaPlayer.this);
                    }
                    break;
                case Player.STATE_READY:
                    if (preparedListener != null) {
                        preparedListener.onPrepared(ExoMediaPlayer.this);
                    }
                    break;
                // Buffering and idle are ignored, so the owner gets no signal while the player
                // rebuffers.
                case Player.STATE_BUFFERING:
                case Player.STATE_IDLE:
                    break;
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onIsPlayingChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The map starts with the URL; each error case adds a type label and the cause's
            // message, which may be null, and calls the owner's listener first.
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            // Each exception getter matches its case's type; ExoPlayer rejects a getter called for
            // a different type. For a type not listed, no listener call is made, but the event is
            // still sent with only the URL and the common params.
            switch (error.type) {
                case ExoPlaybackException.TYPE_RENDERER:
                    if (errorListener != null) {
                        errorListener.onError(ExoMediaPlayer.this, error.getRendererException().getMessage());
                    }
                    params.put("type", "TYPE_RENDERER");
                    params.put("error_reason", error.getRendererException().getMessage());
                    break;
                case ExoPlaybackException.TYPE_SOURCE:
                    if (errorListener != null) {
                        errorListener.onError(ExoMediaPlayer.this, error.getSourceException().getMessage());
                    }
                    params.put("type", "TYPE_SOURCE");
                    params.put("error_reason", error.getSourceException().getMessage());
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    if (errorListener != null) {
                        errorListener.onError(ExoMediaPlayer.this, error.getUnexpectedException().getMessage());
                    }
                    params.put("type", "TYPE_UNEXPECTED");
                    params.put("error_reason", error.getUnexpectedException().getMessage());
                    break;
            }
            // Common params are merged into the same map right before the event is sent.
            EventLogger.addCommonParams(params);
            EventLogger.sendEvent("event_on_play_error", params);
        }
    };
    /**
     * Registered in the constructor; every callback in it is empty.
     */
    public final EmptyVideoListener videoListener = new EmptyVideoListener();
    /**
     * Of this listener's methods, only the four load callbacks do work: each passes its load info
     * and media data to the static helpers, and the rest have empty bodies.
     */
    public final AnalyticsListener analyticsListener = new AnalyticsListener() {
        public void onPositionDiscontinuity() {

        }

        @Override
        public void onLoadStarted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
            logLoadEventInfo(ExoMediaPlayer.this, loadEventInfo);
            logMediaLoadData(ExoMediaPlayer.this, mediaLoadData);
        }

        public void C() {

        }

        public void w() {

        }

        public void a() {

        }

        public void t() {

        }

        public void H() {

        }

        public void l() {

        }

        public void x() {

        }

        public void m(AnalyticsListener.EventTime eventTime) {

        }

        public void h() {

        }

        public void u() {

        }

        public void j(AnalyticsListener.EventTime eventTime) {

        }

        public void J() {

        }

        @Override
        public void onLoadCompleted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
            logLoadEventInfo(ExoMediaPlayer.this, loadEventInfo);
            logMediaLoadData(ExoMediaPlayer.this, mediaLoadData);
        }

        @Override
        public void onLoadCanceled(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
            logLoadEventInfo(ExoMediaPlayer.this, loadEventInfo);
            logMediaLoadData(ExoMediaPlayer.this, mediaLoadData);
        }

        public void A() {

        }

        public void n() {

        }

        @Override
        public void onLoadError(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            logLoadEventInfo(ExoMediaPlayer.this, loadEventInfo);
            logMediaLoadData(ExoMediaPlayer.this, mediaLoadData);
        }

        public void D() {

        }

        public void E() {

        }

        public void L() {

        }

        public void z(AnalyticsListener.EventTime eventTime) {

        }

        public void b() {

        }

        public void o() {

        }

        public void K() {

        }

        public void r() {

        }

        public void p(AnalyticsListener.EventTime eventTime) {

        }

        public void F() {

        }

        public void onRenderedFirstFrame() {

        }

        public void d() {

        }

        public void q() {

        }

        public void y() {

        }

        public void g() {

        }

        public void f() {

        }

        public void s() {

        }

        public void G() {

        }

        public void e() {

        }

        public void c() {

        }

        public void k() {

        }
    };

    public static void logLoadEventInfo(ExoMediaPlayer player, MediaSourceEventListener.LoadEventInfo loadEventInfo) {
        if (loadEventInfo != null) {
            loadEventInfo.uri.toString();
        }
    }

    /**
     * A null media data or a null track format is skipped.
     */
    public static void logMediaLoadData(ExoMediaPlayer player, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        if (mediaLoadData != null) {
            Format format = mediaLoadData.trackFormat;
            if (format != null) {
                format.toString();
            }
        }
    }

    /**
     * VideoListener whose callbacks all do nothing.
     */
    public static final class EmptyVideoListener implements VideoListener {

        @Override
        public void onSurfaceSizeChanged(int width, int height) {

        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

        }

        @Override
        public void onRenderedFirstFrame() {

        }
    }
}
