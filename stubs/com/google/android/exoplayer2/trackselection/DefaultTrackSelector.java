// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; the default track selector.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector implements TrackSelector {
    public DefaultTrackSelector(Context context) {
    }
}
