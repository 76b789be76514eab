// Stand-in for ZEGO LiveRoom's external render switch (legacy zegoavkit2): with no engine no frames are decoded, so the callback is never called.
package com.zego.zegoavkit2.videorender;

public final class ZegoExternalVideoRender {
    private static VideoRenderType renderType;
    private static IZegoVideoRenderCallback renderCallback;

    private ZegoExternalVideoRender() {
    }

    public static void setVideoRenderType(VideoRenderType type) {
        renderType = type;
    }

    public static void setVideoRenderCallback(IZegoVideoRenderCallback callback) {
        renderCallback = callback;
    }

    public static void enableVideoRender(boolean enable, String streamID) {
    }
}
