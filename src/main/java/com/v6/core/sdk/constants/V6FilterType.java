package com.v6.core.sdk.constants;

/**
 * Which engine a colour filter is loaded into.
 */
public enum V6FilterType {
    V6_FILTER_TYPE_BYTE(0);

    public final int value;

    V6FilterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
