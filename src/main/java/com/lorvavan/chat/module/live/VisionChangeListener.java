/*
 * Callback that receives an int state together with two flags, fromLocal and fromPeer.
 */
package com.lorvavan.chat.module.live;

public interface VisionChangeListener {
    void onStateChanged(int state, boolean fromLocal, boolean fromPeer);
}
