/*
 * Selects the beauty engine; its single constant carries code 0.
 */
package com.v6.core.sdk.constants;

/**
 * Which beauty engine is opened.
 */
public enum V6BeautyType {
    V6_BEAUTY_TYPE_TX(0);

    public final int value;

    V6BeautyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
