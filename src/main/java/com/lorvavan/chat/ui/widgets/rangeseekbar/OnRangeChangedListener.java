package com.lorvavan.chat.ui.widgets.rangeseekbar;

/** Told of a RangeSeekBar's new values and of the start and end of a drag of either thumb. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
