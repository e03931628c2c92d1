// Plain stand-in for ExoPlayer 2.11 (not served): it decodes and shows nothing; the default data-source factory (no bytes are read).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
