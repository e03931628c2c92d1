// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; what decides how much to buffer.
package com.google.android.exoplayer2;

public interface LoadControl {
}
