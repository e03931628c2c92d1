// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; the default renderers factory.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
