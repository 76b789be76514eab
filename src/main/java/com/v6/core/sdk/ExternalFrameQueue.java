package com.v6.core.sdk;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.zego.zegoavkit2.ZegoVideoCaptureDevice;
import com.zego.zegoavkit2.ZegoVideoCaptureFactory;

/**
 * Capture factory handed to the RTC engine for external video: it makes one
 * ExternalVideoCaptureDevice and forwards pushed frames to it. Frames pushed while no device
 * exists are dropped.
 */
public class ExternalFrameQueue extends ZegoVideoCaptureFactory {
    public final Object lock = new Object();
    public ExternalVideoCaptureDevice device;

    @Override
    public ZegoVideoCaptureDevice create(String deviceId) {
        synchronized (lock) {
            device = new ExternalVideoCaptureDevice();
            return device;
        }
    }

    @Override
    public void destroy(ZegoVideoCaptureDevice captureDevice) {
        synchronized (lock) {
            if (captureDevice == device) {
                device = null;
            }
        }
    }

    public void pushFrame(V6ExternalVideoFrame frame) {
        synchronized (lock) {
            if (device != null) {
                device.deliverFrame(frame);
            }
        }
    }
}
