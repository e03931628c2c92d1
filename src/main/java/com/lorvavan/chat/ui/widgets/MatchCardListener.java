package com.lorvavan.chat.ui.widgets;

/**
 * Marks a screen that hosts match cards; the cards ask nothing of it.
 */
public interface MatchCardListener {
}
