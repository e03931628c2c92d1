// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; the default load control.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
