// Stand-in for ZEGO LiveRoom's external capture switch (legacy zegoavkit2): the engine is not present here.
package com.zego.zegoavkit2;

public final class ZegoExternalVideoCapture {
    private static ZegoVideoCaptureFactory factory;

    private ZegoExternalVideoCapture() {
    }

    /** Records the factory for the given channel index; no engine here will ask it for a device. */
    public static void setVideoCaptureFactory(ZegoVideoCaptureFactory captureFactory, int channelIndex) {
        factory = captureFactory;
    }
}
