// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; a media item to play: its address.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
