package com.lorvavan.chat.model;

/**
 * The kind of a material category in the main info: the live and chat code asks for the emoji
 * categories; type 0 is the camera's sticker materials (see MaterialInfoMapper).
 */
public enum MaterialType {
    EMOJI(1);

    private final int value;

    MaterialType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
