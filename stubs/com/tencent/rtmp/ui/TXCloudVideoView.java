// Plain stand-in for Tencent's video view (com.tencent.rtmp.ui, not served): an empty frame layout
// the player is attached to; paused, resumed and stopped with its host (it shows no frames).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The host is paused: the view stops drawing until onResume. */
    public void onPause() {
        setKeepScreenOn(false);
    }

    public void onResume() {
        setKeepScreenOn(true);
    }

    /** Stops showing the stream; with clearLastFrame nothing of it stays on screen. */
    public void stop(boolean clearLastFrame) {
        setKeepScreenOn(false);
        if (clearLastFrame) {
            removeAllViews();
        }
    }
}
