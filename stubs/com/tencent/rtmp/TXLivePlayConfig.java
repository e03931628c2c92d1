// Plain stand-in for Tencent's live-player settings (com.tencent.rtmp, not served): kept, not used.
package com.tencent.rtmp;

/**
 * Each setter only stores its value; unlike the real SDK, no caching or reconnect behaviour
 * follows from any of them.
 */
public class TXLivePlayConfig {

    public boolean autoAdjustCacheTime;
    public float maxAutoAdjustCacheTime;
    public float minAutoAdjustCacheTime;
    public int connectRetryCount;
    public int connectRetryInterval;

    public void setAutoAdjustCacheTime(boolean value) {
        autoAdjustCacheTime = value;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setConnectRetryInterval(int seconds) {
        connectRetryInterval = seconds;
    }
}
