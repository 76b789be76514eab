// Stand-in for ZEGO LiveRoom's external render callback (legacy zegoavkit2).
package com.zego.zegoavkit2.videorender;

import com.zego.zegoavkit2.entities.VideoFrame;
import com.zego.zegoavkit2.enums.VideoPixelFormat;

public interface IZegoVideoRenderCallback {
    void setRotation(String streamID, int rotation);

    void setFlipMode(String streamID, int mode);

    void onVideoRenderCallback(VideoFrame frame, VideoPixelFormat format, String streamID);
}
