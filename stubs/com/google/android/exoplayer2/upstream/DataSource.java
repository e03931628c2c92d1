// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; where media bytes come from.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
