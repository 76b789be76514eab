package com.v6.core.sdk.constants;

/**
 * Pixel or texture format of a frame. Each constant carries a fixed integer code, 0 to 5.
 */
public enum V6FrameType {
    V6_FORMAT_TEXTURE_2D(0),
    V6_FORMAT_TEXTURE_OES(1),
    V6_FORMAT_I420(2),
    V6_FORMAT_NV21(3),
    V6_FORMAT_NV12(4),
    V6_FORMAT_RGBA(5);

    public final int value;

    V6FrameType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
