// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; what estimates the bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
