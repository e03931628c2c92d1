// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; what a media source reports about its loads.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public interface MediaSourceEventListener {

    final class LoadEventInfo {
        public final android.net.Uri uri;

        public LoadEventInfo(android.net.Uri uri) {
            this.uri = uri;
        }
    }

    final class MediaLoadData {
        public final Format trackFormat;

        public MediaLoadData(Format trackFormat) {
            this.trackFormat = trackFormat;
        }
    }
}
