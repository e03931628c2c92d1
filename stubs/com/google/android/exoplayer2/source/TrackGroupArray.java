// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; the available track groups.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
}
