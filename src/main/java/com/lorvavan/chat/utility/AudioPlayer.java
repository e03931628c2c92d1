package com.lorvavan.chat.utility;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * The one player for the app's call sounds and ringtones: whoever plays a sound stops the one
 * before, and everyone can see whether something is playing. A sound starts as soon as its player
 * is prepared.
 */
public class AudioPlayer {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 4;

    public static AudioPlayer instance;

    public MediaPlayer mediaPlayer;
    public Uri uri;
    /** Where the current sound is: 0 idle, 1 to 3 while it is set up, 4 playing, 10 failed. */
    public int state;
    public PlayerListener listener = new PlayerListener();

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /** Stops and frees the current sound, if any. */
    public void stop() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        uri = null;
        state = STATE_IDLE;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // Not prepared yet: there is nothing to stop, only to release.
            }
            player.release();
        }
    }

    public void reset() {
        stop();
    }

    /**
     * Stops the current sound and plays uri, looping or once: it starts when prepared. On a
     * failure the state is 10, with no player and no uri.
     */
    public void play(Context context, Uri uri, boolean looping) {
        reset();
        try {
            MediaPlayer player = mediaPlayer = new MediaPlayer();
            this.uri = uri;
            state = 1;
            player.setDataSource(context, uri);
            state = 2;
            player.setLooping(looping);
            player.setOnCompletionListener(listener);
            player.setOnErrorListener(listener);
            player.setOnBufferingUpdateListener(listener);
            player.setOnPreparedListener(listener);
            player.prepareAsync();
            state = 3;
        } catch (Exception e) {
            state = 10;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            this.uri = null;
            e.printStackTrace();
        }
    }

    /** Starts the sound once prepared; a failed one is dropped. */
    public class PlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {
        @Override
        public void onPrepared(MediaPlayer player) {
            if (player == mediaPlayer) {
                player.start();
                state = STATE_PLAYING;
            }
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            if (player == mediaPlayer && !player.isLooping()) {
                stop();
            }
        }

        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            if (player == mediaPlayer) {
                stop();
            }
            return true;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {
        }
    }
}
