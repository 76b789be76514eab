// Stand-in for ZEGO LiveRoom's external video capture device (legacy zegoavkit2): the engine is not present here.
package com.zego.zegoavkit2;

import android.graphics.SurfaceTexture;
import android.view.View;

/**
 * A capture device the app supplies. The engine would hand it a {@link Client} and pull frames;
 * with no engine here nothing drives it.
 */
public abstract class ZegoVideoCaptureDevice {

    /** Frame layout that accompanies a buffer handed to the engine. */
    public static class VideoCaptureFormat {
        public int width;
        public int height;
        public int[] strides = new int[4];
        public int rotation;
        public int pixel_format;
    }

    /** The engine's side of a capture device: where captured frames go. */
    public interface Client {
        void destroy();

        SurfaceTexture getSurfaceTexture();

        void onTextureCaptured(int textureName, int width, int height, double timestamp);

        void onByteBufferFrameCaptured(byte[] data, int size, VideoCaptureFormat format, long referenceTime, int referenceTimeScale);
    }

    public abstract void allocateAndStart(Client client);

    public abstract void stopAndDeAllocate();

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract int supportBufferType();

    public abstract int setFrameRate(int frameRate);

    public abstract int setResolution(int width, int height);

    public abstract int setFrontCam(int front);

    public abstract int setView(View view);

    public abstract int setViewMode(int viewMode);

    public abstract int setViewRotation(int rotation);

    public abstract int setCaptureRotation(int rotation);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int enableTorch(boolean enable);

    public abstract int takeSnapshot();

    public abstract int setPowerlineFreq(int frequency);
}
