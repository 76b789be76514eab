/*
 * Camera flash modes, each with a fixed code: off 0, on 1, auto 2.
 */
package com.v6.core.sdk.constants;

/**
 * Camera flash (torch) on or off.
 */
public enum V6CameraFlashMode {
    V6_CAMERA_FLASH_OFF(0),
    V6_CAMERA_FLASH_ON(1),
    V6_CAMERA_FLASH_AUTO(2);

    public final int value;

    V6CameraFlashMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
