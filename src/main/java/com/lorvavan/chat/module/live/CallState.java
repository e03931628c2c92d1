/*
 * Holds six fixed constants naming call stages, ordered as declared.
 */
package com.lorvavan.chat.module.live;

public enum CallState {
    MATCHING,
    CONNECTING,
    CONVERSATION,
    CALL,
    RING,
    NORMAL
}
