package com.lorvavan.chat.utility;

/**
 * Tags the prop grid's download-aware adapter; PropAdapter holds it under this type and casts it
 * back to record each prop's position.
 */
public interface Marker {
}
