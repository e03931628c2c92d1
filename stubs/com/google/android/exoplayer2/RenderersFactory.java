// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; what makes the renderers.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
