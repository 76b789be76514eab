// Stand-in for ZEGO LiveRoom's external render type enum (legacy zegoavkit2).
package com.zego.zegoavkit2.videorender;

public enum VideoRenderType {
    VIDEO_RENDER_TYPE_EXTERNAL_INTERNAL_YUV
}
