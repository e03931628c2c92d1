package com.lorvavan.chat.ui.widgets;

/**
 * Told which item of a list or panel the user tapped.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
