// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; what selects tracks.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelector {
}
