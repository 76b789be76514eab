// Stand-in for ZEGO LiveRoom's pixel format enum (legacy zegoavkit2).
package com.zego.zegoavkit2.enums;

public enum VideoPixelFormat {
    PIXEL_FORMAT_I420,
    PIXEL_FORMAT_NV21,
    PIXEL_FORMAT_RGBA32
}
