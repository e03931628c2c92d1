package com.lorvavan.chat.utility;

/** A marker type with no methods: the prop lists' adapters are handed on under it. */
public interface Marker {
}
