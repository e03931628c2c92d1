package com.lorvavan.chat.utility;

/**
 * Marks a model whose field names are its JSON keys, so that a shrinker keeps them.
 */
public interface EscapeProguard {
}
