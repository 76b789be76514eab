// Stand-in for ZEGO LiveRoom's screen-capture handler interface (legacy zegoavkit2).
package com.zego.zegoavkit2.screencapture;

public interface ZegoScreenCaptureHandler {
    void onScreenCaptureResolutionChanged(int width, int height);
}
