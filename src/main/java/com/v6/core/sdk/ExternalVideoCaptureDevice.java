/*
 * Adapts an external frame source to the ZegoVideoCaptureDevice callbacks. The engine hands over a
 * Client at allocation, and startCapture builds a RenderController on that client's
 * SurfaceTexture. deliverFrame then forwards frames to the controller only while capturing.
 * capturing and processor are read by deliverFrame and changed by stopCapture under lock, so a
 * frame cannot be rendered while the controller is being released. Most other hooks accept the
 * call and return 0 without doing anything.
 */
package com.v6.core.sdk;

import android.view.View;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

public class ExternalVideoCaptureDevice extends ZegoVideoCaptureDevice {
    public int width;
    public int height;
    public Client client;
    public boolean capturing = false;
    public RenderController processor = null;
    public final Object lock = new Object();

    /**
     * Frames are dropped silently unless capture has started and a controller exists. The check
     * and the render both happen under the lock that stopCapture also takes.
     */
    public void deliverFrame(V6ExternalVideoFrame externalVideoFrame) {
        synchronized (lock) {
            if (capturing && processor != null) {
                processor.renderFrame(externalVideoFrame);
            }
        }
    }

    @Override
    public void allocateAndStart(Client client) {
        this.client = client;
    }

    @Override
    public int setResolution(int width, int height) {
        LogUtils.log("ZEGO","setResolution width: %d, height:%d",width,height);
        // The viewport is only changed when a nonzero size was already stored and a controller
        // exists. Otherwise the first call just records the size, which startCapture later passes
        // to resize.
        if (this.width != 0 && this.height != 0 &&
                processor != null) {
            processor.setViewport(width,height);
        }

        this.width = width;
        this.height = height;
        return 0;
    }

    @Override
    public int enableTorch(boolean enable) {
        return 0;
    }

    @Override
    public int setPowerlineFreq(int frequency) {
        return 0;
    }

    @Override
    public int setView(View view) {
        return 0;
    }

    @Override
    public int setViewRotation(int rotation) {
        return 0;
    }

    @Override
    public int setCaptureRotation(int rotation) {
        return 0;
    }

    @Override
    public int setFrontCam(int front) {
        return 0;
    }

    @Override
    public int startCapture() {
        // This needs allocateAndStart to have supplied client first, and each start builds a new
        // controller. After stopAndDeAllocate has nulled client, this line throws
        // NullPointerException.
        processor = new RenderController(client.getSurfaceTexture());
        processor.resize(width,height);
        synchronized (lock) {
            capturing = true;
        }
        return 0;
    }

    @Override
    public int stopCapture() {
        synchronized (lock) {
            // capturing is cleared before release, under the lock that deliverFrame holds, so no
            // render call can begin on the released controller.
            capturing = false;
            if (processor != null) {
                processor.release();
            }
        }
        return 0;
    }

    @Override
    public int setFrameRate(int frameRate) {
        return 0;
    }

    @Override
    public int setViewMode(int viewMode) {
        return 0;
    }

    @Override
    public int takeSnapshot() {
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
    public void stopAndDeAllocate() {
        client.destroy();
        client = null;
    }

    @Override
    public int supportBufferType() {
        return 4;
    }
}
