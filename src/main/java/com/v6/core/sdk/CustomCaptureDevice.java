/*
 * Acts as an external video source for the Zego engine. The engine hands over a Client in
 * allocateAndStart and toggles capture with startCapture and stopCapture, while app code pushes
 * frames through deliverTexture or deliverBuffer. Frames reach the client only while capturing is
 * true and a client is held, so anything delivered before start, after stop or after
 * stopAndDeAllocate is dropped. Camera-style controls such as torch, preview and resolution are
 * accepted and ignored, each returning 0.
 */
package com.v6.core.sdk;

import android.os.SystemClock;
import android.view.View;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

public class CustomCaptureDevice extends ZegoVideoCaptureDevice {
    public ZegoVideoCaptureDevice.Client client;
    public boolean capturing = false;

    @Override
    public void allocateAndStart(Client client) {
        // The client is kept until stopAndDeAllocate destroys it and clears the field.
        this.client = client;
    }

    @Override
    public void stopAndDeAllocate() {
        client.destroy();
        client = null;

    }

    @Override
    public int supportBufferType() {
        return 1;
    }

    @Override
    public int enableTorch(boolean b) {
        return 0;
    }

    @Override
    public int setFrameRate(int i) {
        return 0;
    }

    @Override
    public int setView(View view) {
        return 0;
    }

    @Override
    public int setViewMode(int i) {
        return 0;
    }

    @Override
    public int setViewRotation(int i) {
        return 0;
    }

    @Override
    public int setCaptureRotation(int i) {
        return 0;
    }

    @Override
    public int startPreview() {
        return 0;
    }

    @Override
    public int stopPreview() {
        return 0;
    }

    @Override
    public int startCapture() {
        this.capturing = true;
        return 0;
    }

    @Override
    public int stopCapture() {
        this.capturing = false;
        return 0;
    }

    @Override
    public int setFrontCam(int i) {
        return 0;
    }

    @Override
    public int takeSnapshot() {
        return 0;
    }

    @Override
    public int setPowerlineFreq(int i) {
        return 0;
    }

    @Override
    public int setResolution(int i, int i1) {
        return 0;
    }

    /**
     * Texture name, size and timestamp pass through unchanged.
     */
    public void deliverTexture(int textureName, int width, int height, double timestamp) {
        if (!capturing || client == null)
            return;

        client.onTextureCaptured(textureName, width, height, timestamp);
    }

    public void deliverBuffer(byte[] data, int width, int height, int pixelFormat) {
        if (!capturing || client == null)
            return;

        ZegoVideoCaptureDevice.VideoCaptureFormat format = new ZegoVideoCaptureDevice.VideoCaptureFormat();
        format.rotation = 1;
        format.width = width;
        format.height = height;
        format.pixel_format = pixelFormat;
        // Stride and buffer length both assume 4 bytes per pixel. For 720x1280 the stride is 2880
        // and the length handed to the client is 3,686,400, so data must be at least that long.
        format.strides[0] = width * 4;

        // The reference time comes from the monotonic elapsed-realtime clock in nanoseconds, not
        // from the frame.
        long referenceTime = SystemClock.elapsedRealtimeNanos();
        client.onByteBufferFrameCaptured(data, width * height * 4, format, referenceTime, 1_000_000_000);
    }
}
