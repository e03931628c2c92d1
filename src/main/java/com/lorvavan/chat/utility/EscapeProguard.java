package com.lorvavan.chat.utility;

/** Marks a class whose fields are read by name (JSON), so a shrinker keeps their names. */
public interface EscapeProguard {
}
