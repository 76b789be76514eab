// Stand-in for ZEGO LiveRoom's screen-capture source (legacy zegoavkit2): the engine that would read the projection is not present here.
package com.zego.zegoavkit2.screencapture;

import android.graphics.Rect;
import android.media.projection.MediaProjection;

/** Holds what the app hands over; with no engine here no frames are captured from it. */
public class ZegoScreenCaptureFactory {
    private ZegoScreenCaptureHandler handler;
    private MediaProjection mediaProjection;
    private Rect cropRect;

    public void setScreenCaptureHandler(ZegoScreenCaptureHandler handler) {
        this.handler = handler;
    }

    public void setMediaProjection(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
    }

    public void setScreenCaptureCropRect(Rect rect) {
        this.cropRect = rect;
    }
}
