// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; the selected tracks.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length;

    public TrackSelectionArray(int length) {
        this.length = length;
    }
}
