// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; a timeline of one window of the given length.
package com.google.android.exoplayer2;

public class Timeline {

    public final long durationMs;

    public Timeline(long durationMs) {
        this.durationMs = durationMs;
    }
}
