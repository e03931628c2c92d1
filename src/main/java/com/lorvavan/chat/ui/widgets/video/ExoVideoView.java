/*
 * Plays a progressive media URL through a SimpleExoPlayer taken from an ExoMediaPlayer, which
 * initPlayer creates on first use. Callers set listeners, call prepare, then start, pause, mute or
 * stop. After release, the next prepare builds a new player. One Player.EventListener turns state
 * changes into a single prepared callback per prepare, a restart when looping, or a completion
 * callback, and passes errors on. Listeners receive the ExoMediaPlayer, never the SimpleExoPlayer.
 */
package com.lorvavan.chat.ui.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;


/**
 * A video view that plays a clip with ExoPlayer: initPlayer, prepare(url), start, pause/resume,
 * mute, stopPlayback and release, telling its prepared, completion and error listeners (the Show
 * window's player, ShowVideoWrapPlayer, plays through it).
 */
public class ExoVideoView extends PlayerView implements MediaPlayer2 {

    /**
     * Created and added once in the constructor, filling the whole view; getVideoSurfaceView
     * returns this same instance.
     */
    private final TextureView surfaceView;
    /** The player as the listeners are told of it (the call page's video marks it ready). */
    private ExoMediaPlayer media;
    /**
     * The same object as media.player. It is null before initPlayer and after release, which is
     * why each control method checks it first.
     */
    private SimpleExoPlayer player;
    /** Whether the clip plays again from the start when it ends (no completion is told then). */
    private boolean looping;
    /**
     * False from each prepare until the first STATE_READY. READY recurs after buffering or
     * seeking, so this flag keeps onPrepared to one call per prepare.
     */
    private boolean prepared;
    private MediaPlayer2.OnPreparedListener preparedListener;
    private MediaPlayer2.OnCompletionListener completionListener;
    private MediaPlayer2.OnErrorListener errorListener;

    private final Player.EventListener eventListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_READY && !prepared) {
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared(media);
                }
            } else if (playbackState == Player.STATE_ENDED && looping && player != null) {
                // Looping restarts by seeking to zero and playing again, so the completion branch
                // below is never reached while looping is set.
                player.seekTo(0);
                player.setPlayWhenReady(true);
            } else if (playbackState == Player.STATE_ENDED && completionListener != null) {
                completionListener.onCompletion(media);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (errorListener != null) {
                // Prefers the underlying cause, such as a source IOException, over the wrapping
                // ExoPlaybackException. String.valueOf turns a null message into the text "null"
                // rather than passing null on.
                Throwable cause = error.getCause() != null ? error.getCause() : error;
                errorListener.onError(media, String.valueOf(cause.getMessage()));
            }
        }
    };

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new TextureView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void initPlayer() {
        // Repeated calls do nothing while a player exists. After release player is null, so a
        // fresh ExoMediaPlayer and player are built.
        if (player != null) {
            return;
        }
        media = new ExoMediaPlayer(getContext(), this);
        player = media.player;
        // The same listener instance is added to each new player, so the prepared and looping
        // state it reads stays in this view.
        player.addListener(eventListener);
    }

    public void setOnPreparedListener(MediaPlayer2.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer2.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer2.OnErrorListener listener) {
        errorListener = listener;
    }

    public void prepare(String url) {
        initPlayer();
        // Reset before loading, so the coming READY state is reported to preparedListener again.
        prepared = false;
        // The package name serves as the user agent for network sources.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), getContext().getPackageName());
        // Loading runs asynchronously; readiness and failures arrive through eventListener, not
        // from this call.
        player.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url)));
    }

    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Only sets playWhenReady again, so playback continues from the position where pause left it.
     */
    public void resume() {
        start();
    }

    public void setMute(boolean mute) {
        if (player != null) {
            // Volume 0 silences the player without pausing it; 1 restores full volume.
            player.setVolume(mute ? 0f : 1f);
        }
    }

    public void stopPlayback() {
        if (player != null) {
            // stop keeps the player object, so a later prepare can load a new source on it;
            // release is what frees it.
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            // Clearing the reference makes the null checks skip control calls and lets initPlayer
            // build a new player; media and the listeners are kept.
            player = null;
            // Detaches the released player from this PlayerView.
            setPlayer(null);
        }
    }

    public boolean isPlaying() {
        // False before initPlayer and after release, without touching the player.
        return player != null && player.isPlaying();
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

}
