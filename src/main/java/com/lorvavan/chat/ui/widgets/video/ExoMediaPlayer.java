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
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.lorvavan.chat.App;
import com.parau.videochat.R;

import app.analytics.EventLogger;

import java.io.IOException;

import i8.i_2;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * Wraps one SimpleExoPlayer and turns its state and error events into MediaPlayer2 callbacks. A
 * listener left null is skipped.
 */
public final class ExoMediaPlayer implements MediaPlayer2 {

    /**
     * Built once when the class loads and shared by every instance, so App.instance must be set
     * before this class is first used.
     */
    public static final DefaultDataSourceFactory dataSourceFactory;

    static {
        String applicationName = App.instance.getString(R.string.app_name);
        // Stays "?" if the package lookup fails, and the user agent is still built.
        String appVersionName = "?";
        try {
            String appPackageName = App.instance.getPackageName();
            appVersionName = App.instance.getPackageManager().getPackageInfo(appPackageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        // Example: for version 1.4.2 on Android 10 this gives "Name/1.4.2 (Linux;Android 10)
        // ExoPlayerLib/2.11.4".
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
        // On a thread without a Looper, player events go to the main thread instead.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        com.google.android.exoplayer2.analytics.AnalyticsCollector analyticsCollector = new com.google.android.exoplayer2.analytics.AnalyticsCollector();

        // Shared bandwidth meter, created once
        DefaultBandwidthMeter bandwidthMeter;
        // The lock stops two players built at the same time from each creating a meter. All
        // players then share one bandwidth estimate.
        synchronized (DefaultBandwidthMeter.class) {
            if (DefaultBandwidthMeter.s == null) {
                DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                DefaultBandwidthMeter.s = new DefaultBandwidthMeter(builder.a, builder.b, builder.c, builder.d, builder.e);
            }
            bandwidthMeter = DefaultBandwidthMeter.s;
        }

        // 2. Create the player
        player = new SimpleExoPlayer(context, renderersFactory, trackSelector, loadControl,
                bandwidthMeter, analyticsCollector, looper);

        player.r(false);

        // playerListener, videoListener and analyticsListener are field initializers. Java runs
        // those before this constructor body, so they are non-null here even though they are
        // declared below.
        player.n(playerListener);
        player.f.add(videoListener);
        player.O();
        player.m.a.add(analyticsListener);

        playerView.setPlayer(player);
    }

    /**
     * Only the ended, ready and error states lead to callbacks. The other overrides do nothing
     * here.
     */
    public final Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
        }

        @Override
        public void h(int reason) {
            Log.d("ExoMediaPlayer", "onPositionDiscontinuity " + reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void t(boolean shuffleModeEnabled) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

        }

        @Override
        public void c() {

        }

        @Override
        public void a() {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Every report of READY calls onPrepared, for example again after rebuffering. It can
            // fire more than once for the same URL.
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
                case Player.STATE_BUFFERING:
                case Player.STATE_IDLE:
                    break;
            }
        }

        @Override
        public void A(int repeatMode) {

        }

        @Override
        public void J(boolean shuffleModeEnabled) {

        }

        @Override
        public void e(int reason) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // videoUrl is whatever was last assigned and may be null.
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("video_url", videoUrl);
            // Any other type notifies no listener, but the event is still sent with only video_url
            // and the common params.
            switch (error.a) {
                case ExoPlaybackException.TYPE_RENDERER:
                    if (errorListener != null) {
                        // The listener gets the cause's message, which may be null.
                        errorListener.onError(ExoMediaPlayer.this, error.a().getMessage());
                    }
                    params.put("type", "TYPE_RENDERER");
                    params.put("error_reason", error.a().getMessage());
                    break;
                case ExoPlaybackException.TYPE_SOURCE:
                    if (errorListener != null) {
                        errorListener.onError(ExoMediaPlayer.this, error.b().getMessage());
                    }
                    params.put("type", "TYPE_SOURCE");
                    params.put("error_reason", error.b().getMessage());
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    if (errorListener != null) {
                        errorListener.onError(ExoMediaPlayer.this, error.c().getMessage());
                    }
                    params.put("type", "TYPE_UNEXPECTED");
                    params.put("error_reason", error.c().getMessage());
                    break;
            }
            // Sent after errorListener returns, so an exception thrown by the listener stops the
            // event from being sent.
            EventLogger.addCommonParams(params);
            EventLogger.sendEvent("event_on_play_error", params);
        }
    };
    public final EmptyVideoListener videoListener = new EmptyVideoListener();
    /**
     * Only the four callbacks that carry load data do anything. All four hand it to the same two
     * helpers.
     */
    public final com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener = new com.google.android.exoplayer2.analytics.AnalyticsListener() {
        @Override
        public void onPositionDiscontinuity() {

        }

        @Override
        public void B(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
            logLoadEventInfo(ExoMediaPlayer.this, loadEventInfo);
            logMediaLoadData(ExoMediaPlayer.this, mediaLoadData);
        }

        @Override
        public void C() {

        }

        @Override
        public void w() {

        }

        @Override
        public void a() {

        }

        @Override
        public void t() {

        }

        @Override
        public void H() {

        }

        @Override
        public void l() {

        }

        @Override
        public void x() {

        }

        @Override
        public void m(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {

        }

        @Override
        public void h() {

        }

        @Override
        public void u() {

        }

        @Override
        public void j(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {

        }

        @Override
        public void J() {

        }

        @Override
        public void i(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
            logLoadEventInfo(ExoMediaPlayer.this, loadEventInfo);
            logMediaLoadData(ExoMediaPlayer.this, mediaLoadData);
        }

        @Override
        public void v(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
            logLoadEventInfo(ExoMediaPlayer.this, loadEventInfo);
            logMediaLoadData(ExoMediaPlayer.this, mediaLoadData);
        }

        @Override
        public void A() {

        }

        @Override
        public void n() {

        }

        @Override
        public void I(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error) {
            logLoadEventInfo(ExoMediaPlayer.this, loadEventInfo);
            logMediaLoadData(ExoMediaPlayer.this, mediaLoadData);
        }

        @Override
        public void D() {

        }

        @Override
        public void E() {

        }

        @Override
        public void L() {

        }

        @Override
        public void z(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {

        }

        @Override
        public void b() {

        }

        @Override
        public void o() {

        }

        @Override
        public void K() {

        }

        @Override
        public void r() {

        }

        @Override
        public void p(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {

        }

        @Override
        public void F() {

        }

        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        public void d() {

        }

        @Override
        public void q() {

        }

        @Override
        public void y() {

        }

        @Override
        public void g() {

        }

        @Override
        public void f() {

        }

        @Override
        public void s() {

        }

        @Override
        public void G() {

        }

        @Override
        public void e() {

        }

        @Override
        public void c() {

        }

        @Override
        public void k() {

        }
    };

    /**
     * Null info is ignored.
     */
    public static void logLoadEventInfo(ExoMediaPlayer player, MediaSourceEventListener.LoadEventInfo loadEventInfo) {
        if (loadEventInfo != null) {
            loadEventInfo.a.toString();
        }
    }

    /**
     * Skips null data and data without a format.
     */
    public static void logMediaLoadData(ExoMediaPlayer player, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        if (mediaLoadData != null) {
            Format format = mediaLoadData.c;
            if (format != null) {
                format.toString();
            }
        }
    }

    /**
     * Registered as the video listener. Every callback is ignored.
     */
    public static final class EmptyVideoListener implements i_2 {

        @Override
        public void G(int width, int height) {

        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

        }

        @Override
        public void onRenderedFirstFrame() {

        }
    }
}
