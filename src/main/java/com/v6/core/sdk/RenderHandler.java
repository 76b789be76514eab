package com.v6.core.sdk;

import android.os.Handler;
import android.os.Message;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;

import java.lang.ref.WeakReference;

/**
 * Runs size changes and frame renders on the render thread's looper.
 */
public class RenderHandler extends Handler {
    public static final int MSG_SIZE = 1;
    public static final int MSG_RENDER = 2;
    public final WeakReference<RenderThread> threadRef;

    public RenderHandler(RenderThread thread) {
        this.threadRef = new WeakReference<>(thread);
    }

    public void dispatchSize(int width, int height) {
        sendMessage(obtainMessage(MSG_SIZE, width, height));
    }

    public void render(V6ExternalVideoFrame frame) {
        sendMessage(obtainMessage(MSG_RENDER, frame));
    }

    @Override
    public void handleMessage(Message msg) {
        RenderThread thread = threadRef.get();
        if (thread == null) {
            return;
        }
        switch (msg.what) {
            case MSG_SIZE:
                thread.setBufferSize(msg.arg1, msg.arg2);
                break;
            case MSG_RENDER:
                thread.render((V6ExternalVideoFrame) msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * Ends the render thread's looper; messages still queued are dropped.
     */
    public void quit() {
        getLooper().quit();
    }
}
