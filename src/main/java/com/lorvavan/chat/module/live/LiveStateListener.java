/*
 * Callback contract for the start, stop and release of a live component.
 */
package com.lorvavan.chat.module.live;

public interface LiveStateListener {

    void onStart();

    void onStop();

    void onRelease();
}
