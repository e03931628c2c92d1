// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; playback speed and pitch.
package com.google.android.exoplayer2;

public class PlaybackParameters {

    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
