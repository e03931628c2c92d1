/*
 * Wraps a SimpleExoPlayer built in the constructor, shows it in the given PlayerView, and turns
 * player callbacks into this package's listener calls. A player state of 3 (ready) calls
 * onPrepared and 4 (ended) calls onCompletion. Errors of type 0, 1 or 2 reach onError with a
 * message, and every error is sent as an "event_on_play_error" analytics event tagged with
 * videoUrl. The listener fields are read only when an event fires, so callers may set them, and
 * videoUrl, at any time after construction.
 */
package app.player.exo;

import android.content.Context;
import android.os.Looper;
import android.util.ArrayMap;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.lorvavan.chat.App;
import com.parau.videochat.R;

import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import app.analytics.EventLogger;

import java.io.IOException;

/**
 * VideoPlayer backed by ExoPlayer.
 */
public class ExoVideoPlayer implements VideoPlayer {

  /**
   * Created once when the class loads, from App.instance, so the application object must exist
   * before this class is first used. The second argument is built from the app_name string.
   */
  public static final DataSource.a dataSourceFactory = new DefaultDataSourceFactory(App.instance,
          Util.a(App.instance, App.instance.getString(R.string.app_name)));
  /**
   * Read only when an error event is built. Nothing here assigns it, so the caller must set it or
   * the event carries null as video_url.
   */
  public String videoUrl;
  public SimpleExoPlayer player;
  public boolean playWhenReady;
  public float volume;

  /**
   * Each listener may stay null. Every call site checks for null first, so an unset listener just
   * skips that notification.
   */
  public PreparedListener preparedListener;
  public ErrorListener errorListener;
  public CompletionListener completionListener;

  public ExoVideoPlayer(Context context, PlayerView playerView) {
    DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
    DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
    DefaultLoadControl loadControl = new DefaultLoadControl();
    Looper looper = Util.a();
    com.google.android.exoplayer2.analytics.AnalyticsCollector analyticsCollector = new com.google.android.exoplayer2.analytics.AnalyticsCollector(Clock.DEFAULT);
    DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.a(context);
    // Clock.DEFAULT is passed here and to the analytics collector, and the fifth constructor
    // argument is null.
    player = new SimpleExoPlayer(context, renderersFactory,
            trackSelector, loadControl, null,
            bandwidthMeter, analyticsCollector,
            Clock.DEFAULT, looper);

    player.b(false);
    // Instance field initializers run before the constructor body, so eventListener, videoListener
    // and analyticsListener are already built when they are registered here.
    player.a(eventListener);
    player.f_4.add(videoListener);
    player.A();
    player.m.a_5.add(analyticsListener);
    // The view gets the fully wired player, so it shows output from the first prepare on.
    playerView.setPlayer(player);
  }

  public Player.a eventListener = new Player.a() {

      @Override
      public void b(int reason) {
          f.c.c.a.a.c("onPositionDiscontinuity ", reason, "ExoMediaPlayer");
      }

      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
          // Only the ready (3) and ended (4) states reach listeners, and every other state is
          // ignored. The player can re-enter ready after buffering, so onPrepared may fire more
          // than once per video.
          switch (playbackState) {
              case 4:
                  if (completionListener != null) {
                      completionListener.onCompletion(ExoVideoPlayer.this);
                  }
                  break;
              case 3:
                  if (preparedListener != null) {
                      preparedListener.onPrepared(ExoVideoPlayer.this);
                  }
                  break;
              default:
                  break;
          }
      }

    @Override
    public void a(ExoPlaybackException error) {
        // The map is filled in order: video_url first, then type and error_reason for a known
        // type, then the common params. An unknown type still sends the event, but with only
        // video_url and the common params.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("video_url", videoUrl);

        // Error type: 0 source, 1 renderer, 2 unexpected
        switch (error.a_5) {
            case 0:
              if (errorListener != null) {
                  // The listener and the analytics event get the same message text.
                  errorListener.onError(
                      ExoVideoPlayer.this, error.b().getMessage());
              }
              error.b().getMessage();
              map.put("type", "TYPE_SOURCE");
              map.put("error_reason", error.b().getMessage());

            break;
            case 1:
                if (errorListener != null) {
                    errorListener.onError(
                        ExoVideoPlayer.this, error.a().getMessage());
                }
                error.a().getMessage();
                map.put("type", "TYPE_RENDERER");
                map.put("error_reason", error.a().getMessage());

            break;
            case 2:
                if (errorListener != null) {
                    errorListener.onError(
                        ExoVideoPlayer.this, error.c().getMessage());
                }
                error.c().getMessage();
                map.put("type", "TYPE_UNEXPECTED");
                map.put("error_reason", error.c().getMessage());

                break;
        }

        // Common params are added after the type-specific keys, and the event is sent even when no
        // errorListener is set.
        EventLogger.addCommonParams(map);
        EventLogger.sendEvent("event_on_play_error",
            map);
    }

      @Override
      public void a(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

      }

      @Override
      public void a(PlaybackParameters playbackParameters) {

      }

      @Override
      public void a(boolean isLoading) {

      }
  };

  /**
   * Registered on the player in the constructor; both callbacks ignore their arguments.
   */
  public com.google.android.exoplayer2.video.VideoListener videoListener = new com.google.android.exoplayer2.video.VideoListener() {
    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }
  };

  /**
   * Added to the player's analytics collector in the constructor; its load callbacks pass their
   * arguments through describeLoadEvent and describeMediaLoad.
   */
  public com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener = new com.google.android.exoplayer2.analytics.AnalyticsListener() {
    @Override
    public void i(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
      long span = eventTime.a;
    }

    @Override
    public void a(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo,
                   MediaSourceEventListener.MediaLoadData mediaLoadData,
                   IOException error, boolean wasCanceled) {
      long span = eventTime.a;
      describeLoadEvent(loadEventInfo);
      describeMediaLoad(mediaLoadData);
      error.getMessage();
    }

      @Override
      public void a(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int id, com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
        long span = eventTime.a;
      }

      @Override
      public void a(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo,
                    MediaSourceEventListener.MediaLoadData mediaLoadData) {
        long span = eventTime.a;
        describeLoadEvent(loadEventInfo);
        describeMediaLoad(mediaLoadData);
      }

      @Override
      public void b(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo,
                    MediaSourceEventListener.MediaLoadData mediaLoadData) {
        long span = eventTime.a;
        describeLoadEvent(loadEventInfo);
        describeMediaLoad(mediaLoadData);
      }

      @Override
      public void b(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int id, com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters) {
          long span = eventTime.a;
      }

      @Override
      public void c(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo,
                    MediaSourceEventListener.MediaLoadData mediaLoadData) {
        long span = eventTime.a;
        describeLoadEvent(loadEventInfo);
        describeMediaLoad(mediaLoadData);
      }

      @Override
      public void a(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int id, String decoderName, long initializationDurationMs) {
          long span = eventTime.a;
      }
  };

  /**
   * Returns a fixed message for null instead of throwing. Otherwise it joins fields d, a and c of
   * the info under the labels byteLoaded, DataSpec and loadDuration, in that order.
   */
  public String describeLoadEvent(MediaSourceEventListener.LoadEventInfo loadEventInfo) {
    String msg;
      if (loadEventInfo == null) {
          msg = "loadEventInfo is null";
      } else {
          msg = " loadInfo byteLoaded: " + loadEventInfo.d
                  + " DataSpec: " + loadEventInfo.a.toString()
                  + " loadDuration: " + loadEventInfo.c;
      }

    return msg;
  }

  /**
   * A null mediaLoadData gives a fixed message. A null format field c prints "no format", and
   * fields f and g are printed unconverted under the start and end time labels.
   */
  public String describeMediaLoad(MediaSourceEventListener.MediaLoadData mediaLoadData) {

    String msg;

    if (mediaLoadData == null) {
          msg = "mediaLoadData is null";
      } else {
          msg = " MediaLoadData dataType: " + mediaLoadData.a
                  + " Format: "
                  + (mediaLoadData.c == null ? "no format" : mediaLoadData.c.toString())
                  + " mediaStartTimeMs： "
                  + mediaLoadData.f
                  + " mediaEndTimeMs: "
                  + mediaLoadData.g;
    }

      return msg;
  }
}
