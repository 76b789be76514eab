// Stand-in for Aliyun short-video SDK's display mode enum (VideoDisplayMode).
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    /** Scale the frame to fill the target, cropping what overflows. */
    SCALE
}
