/*
 * Routes external video and audio frames into a mixing pipeline, doing the per-frame work on a
 * private worker thread instead of the caller's thread. While a MixStreamManager exists and
 * reports running, frames go to it. Otherwise they go to MixStreamDataListener, but only if
 * external mix is enabled and a listener is set. startMixStream builds a new manager each time and
 * stops any previous one first; stopMixStream stops and destroys the current one. Subclasses
 * supply the context, user ID and logging, and a wait queue holds Runnables until runWithWaitList
 * is called.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.bean.V6ExternalAudioFrame;
import com.v6.core.sdk.bean.V6ExternalMixVideoFrame;
import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.constants.V6FrameType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public abstract class AbstractMixStreamer {

    /**
     * Volatile so a change made by enableExternalMix is seen by the threads that push frames.
     */
    protected volatile boolean mEnableExternalMix = false;
    private MixStreamManager mMixManager;
    /**
     * Holds Runnables deferred by addToWaitAction until runWithWaitList runs them.
     */
    private final TaskQueue mSafeList = new TaskQueue();
    /**
     * Worker for frame tasks and listener changes; the nanoTime suffix makes thread names differ
     * between instances.
     */
    private final HandlerThreadWorker mMixHandler = new HandlerThreadWorker("RTCMixAsync:" + System.nanoTime());
    protected MixStreamDataListener mMixStreamDataListener;

    public void addToWaitAction(Runnable r) {
        printLog("addToWaitAction");
        mSafeList.enqueue(r);
    }

    /**
     * Copies the texture fields from the source frame, but the mix frame's width comes from
     * frame.stride, not a width field. The uid gets a "v" prefix unless it already has one, e.g.
     * "42" becomes "v42".
     */
    public V6ExternalMixVideoFrame createMixVideoFrame(String uid, V6ExternalVideoFrame frame) {
        V6ExternalMixVideoFrame mixVideoFrame = new V6ExternalMixVideoFrame();
        mixVideoFrame.eglContext14 = frame.eglContext14;
        mixVideoFrame.format = frame.format;
        mixVideoFrame.textureID = frame.textureID;
        mixVideoFrame.width = frame.stride;
        mixVideoFrame.height = frame.height;
        mixVideoFrame.uid = uid.startsWith("v") ? uid : "v" + uid;
        return mixVideoFrame;
    }

    public void enableExternalMix(boolean flag) {
        this.mEnableExternalMix = flag;
        printLog(String.format("enableExternalMix:%b", flag));
    }

    /**
     * Same prefix rule as createMixVideoFrame: "123" becomes "v123", and "v123" is returned as is;
     * a null src throws.
     */
    public String generateStreamID(String src) {
        if (src.startsWith("v")) {
            return src;
        }
        return "v" + src;
    }

    public abstract Context getContext();

    public abstract String getUID();

    public boolean isEnableMix() {
        // The field is read once into a local, so the null check and isRunning look at the same
        // instance.
        MixStreamManager mixStreamManager = this.mMixManager;
        return mixStreamManager != null && mixStreamManager.isRunning();
    }

    public abstract void printLog(String message);

    public void pushExternalVideoFrameToMix(String uid, V6ExternalVideoFrame frame) {
        // A null or empty uid drops the frame silently.
        if (!TextUtils.isEmpty(uid)) {
            MixStreamManager mixStreamManager = this.mMixManager;
            // With no running manager, the frame reaches the listener only when external mix is
            // enabled; otherwise it is dropped.
            if (mixStreamManager == null || !mixStreamManager.isRunning()) {
                if (this.mEnableExternalMix && mMixStreamDataListener != null) {
                    mMixHandler.post(() -> {
                        // Re-read on the worker thread, because setMixStreamDataListener may have
                        // changed it after this task was posted.
                        MixStreamDataListener listener = this.mMixStreamDataListener;
                        if (listener != null) {
                            listener.onMixVideoFrame(createMixVideoFrame(uid, frame));
                        }
                    });
                }
                return;
            }
            // mMixManager is read when the task runs, not when it is posted, so a restart in
            // between decides which manager receives the frame.
            mMixHandler.post(() -> mMixManager.pushMixVideoFrame(createMixVideoFrame(uid, frame)));
        }
    }

    /**
     * The copy of audioData is made inside the posted task, so callers must not reuse audioData
     * until that task has run.
     */
    public synchronized void pushMixAudioFrame(byte[] audioData, int sampleRate, int channelCount, int bitDepth) {
        MixStreamManager mixStreamManager = this.mMixManager;
        // Same routing as for video: a running manager gets the frame, else the listener gets it
        // only if external mix is on.
        if (mixStreamManager == null || !mixStreamManager.isRunning()) {
            if (this.mEnableExternalMix && mMixStreamDataListener != null) {
                mMixHandler.post(() -> {
                    V6ExternalAudioFrame externalAudioFrame = new V6ExternalAudioFrame();
                    externalAudioFrame.audioBuffer = ByteBuffer.allocateDirect(audioData.length).order(ByteOrder.nativeOrder());
                    externalAudioFrame.audioBuffer.put(audioData);
                    externalAudioFrame.sampleRate = sampleRate;
                    externalAudioFrame.channelCount = channelCount;
                    externalAudioFrame.bitDepth = bitDepth;
                    MixStreamDataListener listener = this.mMixStreamDataListener;
                    if (listener != null) {
                        listener.onMixAudioFrame(externalAudioFrame);
                    }
                });
            }
        } else {
            mMixHandler.post(() -> {
                V6ExternalAudioFrame externalAudioFrame = new V6ExternalAudioFrame();
                externalAudioFrame.audioBuffer = ByteBuffer.allocateDirect(audioData.length).order(ByteOrder.nativeOrder());
                externalAudioFrame.audioBuffer.put(audioData);
                externalAudioFrame.sampleRate = sampleRate;
                externalAudioFrame.channelCount = channelCount;
                externalAudioFrame.bitDepth = bitDepth;
                mMixManager.pushAudioFrame(externalAudioFrame);
            });
        }
    }

    public synchronized void pushMixVideoFrame(String streamID, V6FrameType type, int width, int height, ByteBuffer[] buffers, int[] strides) {
        // Posts when any of manager, listener or flag is set, but the route is picked inside the
        // task from the state at run time.
        if (this.mMixManager != null || mMixStreamDataListener != null || this.mEnableExternalMix) {
            mMixHandler.post(() -> {
                long currentTimeMillis = System.currentTimeMillis();
                V6ExternalMixVideoFrame mixVideoFrame = new V6ExternalMixVideoFrame();
                mixVideoFrame.format = type;
                mixVideoFrame.width = width;
                mixVideoFrame.height = height;
                // strides must not be longer than bufferStrides, or the copy throws on the handler
                // thread.
                System.arraycopy(strides, 0, mixVideoFrame.bufferStrides, 0, strides.length);
                // The buffer array is referenced, not copied, so its contents must stay intact
                // until the task has run.
                mixVideoFrame.dataBuffers = buffers;
                mixVideoFrame.uid = streamID;
                MixStreamManager mixStreamManager = this.mMixManager;
                if (mixStreamManager == null || !mixStreamManager.isRunning()) {
                    MixStreamDataListener listener = this.mMixStreamDataListener;
                    if (listener != null) {
                        listener.onMixVideoFrame(mixVideoFrame);
                    }
                } else {
                    mMixManager.pushMixVideoFrame(mixVideoFrame);
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                // Any task that takes over 33 ms is logged with its duration.
                if (costTime > 33) {
                    printLog("PushZEGOMixVideoFrame timeout:" + costTime);
                }
            });
        }
    }

    public void runWithWaitList() {
        printLog("runWithWaitList.start");
        this.mSafeList.runAll();
        printLog("runWithWaitList.done");
    }

    public void setMixStreamDataListener(MixStreamDataListener mixStreamDataListener) {
        // The assignment runs on the worker thread, not right away, so the caller-side checks in
        // the push methods can still see the old value just after this returns.
        this.mMixHandler.post(() -> mMixStreamDataListener = mixStreamDataListener);
    }

    public synchronized boolean startMixStream(String mixConfig) {
        printLog("startMixStream param:" + mixConfig);
        // Synchronized, so the old manager is stopped and destroyed before its replacement is
        // built.
        if (mMixManager != null) {
            printLog("auto stop mix.mMixManager:" + this.mMixManager);
            stopMixStream();
        }
        mMixManager = new MixStreamManager(getContext());
        printLog("create mix manager:" + this.mMixManager);
        this.mMixManager.setLogCallback(this::printLog);
        if (!mMixManager.isRunning()) {
            // startMix returns 0 on success; any other value is logged, and this method then
            // returns false.
            int v = mMixManager.startMix(mixConfig, getUID());
            if (v != 0) {
                printLog("start mix faild:" + v + ",json:" + mixConfig);
            }
            printLog("startMixStream ret:" + v);
            return v == 0;
        }
        // Reached only when the new manager already reports running, and counted as success.
        printLog("mix: " + mMixManager.isRunning());
        return true;
    }

    public synchronized void stopMixStream() {
        printLog("stopMixStream");
        // The reference is kept after destroy, so isEnableMix and the push methods then rely on
        // what isRunning reports for the destroyed instance.
        if (this.mMixManager != null) {
            this.mMixManager.stopMix();
            this.mMixManager.destroy();
        }
    }

    public synchronized boolean updateMixStreamLayout(String config) {
        printLog("updateMixStreamLayout:" + config);
        // Returns false without touching the layout when no manager is running.
        if (this.mMixManager != null && this.mMixManager.isRunning()) {
            return this.mMixManager.updateMixLayout(config);
        }
        return false;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Quits the worker thread when this object is finalized.
        this.mMixHandler.quitThread();
    }
}
