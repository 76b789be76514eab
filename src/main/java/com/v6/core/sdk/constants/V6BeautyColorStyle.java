package com.v6.core.sdk.constants;

/**
 * Colour styles of the beauty filter, each with a fixed code.
 */
public enum V6BeautyColorStyle {
    V6_BEAUTY_COLOR_STYLE_NONE(0),
    V6_BEAUTY_COLOR_STYLE_WHITE(1),
    V6_BEAUTY_COLOR_STYLE_ROSY(2),
    V6_BEAUTY_COLOR_STYLE_NATURAL(3);

    public final int value;

    V6BeautyColorStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
