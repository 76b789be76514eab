// Stand-in for ZEGO LiveRoom's capture-device factory (legacy zegoavkit2): the engine is not present here.
package com.zego.zegoavkit2;

/** Makes the capture devices the engine asks for; with no engine here nothing asks. */
public abstract class ZegoVideoCaptureFactory {
    public abstract ZegoVideoCaptureDevice create(String deviceId);

    public abstract void destroy(ZegoVideoCaptureDevice device);
}
