package com.lorvavan.chat.ui.widgets;

/**
 * The beauty presets' picker: the call page hears the preset picked by its index, the camera page
 * the filter picked by its position.
 */
public final class BeautyView {

    private BeautyView() {
    }

    public interface OnBeautySelectedListener {
        void onBeautySelected(int index);
    }

    public interface BeautyListener {
        void onFilterSelected(int position);
    }
}
