/*
 * Wraps a single V6Engine that produces a mixed stream, and funnels engine work onto one
 * background worker, asyncWorker. startMix creates the engine on the worker, registers this object
 * as its event listener, and blocks the caller until the worker reports a result or a timeout
 * passes. While running is true, the push methods forward external video and audio frames to the
 * engine. stopMix and destroy queue the engine's release and clear running. Engine callbacks are
 * only turned into log lines through the optional LogCallback.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.bean.V6ExternalAudioFrame;
import com.v6.core.sdk.bean.V6ExternalMixVideoFrame;
import com.v6.core.sdk.listener.V6EngineEventListener;

import java.util.Locale;
import java.util.Objects;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MixStreamManager implements V6EngineEventListener {
    public final Context context;

    /**
     * Volatile because the worker thread writes it in startMix and callers on other threads read
     * it.
     */
    public volatile boolean running;
    public V6Engine engine;

    /**
     * Monitor that startMix waits on until the worker task sets done and calls notifyAll.
     */
    public final Object lock = new Object();

    public final HandlerThreadWorker asyncWorker = new HandlerThreadWorker("MixApiAsyns:" + System.nanoTime());
    public LogCallback logCallback;

    public boolean isRunning() {
        return running;
    }

    public void pushMixVideoFrame(V6ExternalMixVideoFrame frame) {
        // running and engine are checked inside the task, so a frame that was queued before
        // stopMix but runs after it is dropped.
        asyncWorker.post(() -> {
            if (Objects.nonNull(engine) && running) {
                engine.pushExternalMixFrame(frame);
            }
        });
    }

    public void pushAudioFrame(V6ExternalAudioFrame frame) {
        if (running) {
            asyncWorker.post(() -> engine.pushExternalAudioFrame(frame));
        }
    }

    public boolean updateMixLayout(String config) {
        log("V6RTCMixManager.updateMixStreamLayout [start]. json:" + config);
        if (running && Objects.nonNull(engine)) {
            engine.setupMixUsers(config);
        } else {
            log("V6RTCMixManager.updateMixStreamLayout [0].");
        }
        log("V6RTCMixManager.updateMixStreamLayout [end]");
        // Returns true whether or not the layout reached the engine; the only sign of skipping is
        // the log line.
        return true;
    }

    // Starts mixing on the worker thread and waits up to 3 seconds for the result.
    public int startMix(String json, String streamCode) {
        // Single-element arrays let the worker lambda write results that the waiting caller then
        // reads. ret starts at -1, so a timeout returns -1.
        final int[] ret = new int[1];
        ret[0] = -1;
        final boolean[] done = new boolean[1];
        asyncWorker.post(() -> {
            log("V6RTCMixManager.startMix [start]");
            if (engine != null) {
                releaseEngine();
            }
            engine = V6Engine.createEngine(context, streamCode);
            engine.setEngineEventListener(MixStreamManager.this);
            ret[0] = engine.startMixStream(json);
            if (ret[0] != 0) {
                log("start mix faild ret:" + ret[0]);
            } else {
                // running becomes true only when startMixStream returns 0.
                running = true;
            }

            log("V6RTCMixManager.startMix [end]");
            synchronized (lock) {
                done[0] = true;
                lock.notifyAll();
            }
        });
        synchronized (lock) {
            try {
                // Checking done under the lock avoids a wait when the worker already finished
                // before the caller took the lock.
                if (!done[0]) {
                    // After 3000 ms the caller returns whatever ret holds, which is -1 if the
                    // worker has not finished.
                    lock.wait(3000);
                }
            } catch (InterruptedException e) {
                // An interruption is only printed, and the method still returns the current ret.
                e.printStackTrace();
            }
        }

        return ret[0];
    }


    public MixStreamManager(Context context) {
        this.context = context;
    }

    public void destroy() {
        // Only a running mix is stopped. logCallback is cleared afterwards, so stopMix's own start
        // and end logs still reach it.
        if (running) {
            stopMix();
        }
        logCallback = null;
    }


    public final void releaseEngine() {
        log("V6RTCMixManager.releaseEngine [start].");
        // The release runs later on the worker, so the [end] log below can appear before "real
        // done".
        asyncWorker.post(() -> {
            if (engine != null) {
                engine.stopMixStream();
                engine.stopPublishing();
                engine.onPause();
                engine.release();
                log("V6RTCMixManager.releaseEngine real done.");
            }
        });
        log("V6RTCMixManager.releaseEngine [end].");
    }

    public void stopMix() {
        log("V6RTCMixManager.stopMix [start]");
        releaseEngine();
        // Cleared at once, before the queued release runs, so later push calls stop forwarding
        // frames.
        running = false;
        log("V6RTCMixManager.stopMix [end]");
    }

    @Override
    public void onCameraReady(int cameraId, int fps) {

    }

    @Override
    public void onDrawFrame(EGLContext eglContext, int width, int height, int extTextureId) {

    }

    @Override
    public void onConnect() {
        log("V6RTCMixManager.onConnect");
    }

    @Override
    public void onChangeToAVC() {
        log("V6RTCMixManager.onChangeToAVC %s");
    }

    @Override
    public void onMessage(String msg) {
        log(String.format("V6RTCMixManager.onMessage %s", msg));
    }

    @Override
    public void onFaceUComplete() {
        log("V6RTCMixManager.onFaceUComplete");
    }

    @Override
    public void onError(int status, String err) {
        log(String.format(Locale.CHINA, "V6RTCMixManager.onError [%d,%s]", status, err));
    }

    @Override
    public void onDisconnect(int err) {
        log(String.format(Locale.CHINA, "V6RTCMixManager.onDisconnect %d", err));
    }

    @Override
    public void onStreamPublishedCallback(String streamPath, String mixCode) {
        log(String.format(Locale.CHINA, "V6RTCMixManager.onStreamPublishedCallback encodeType:[%s], rtmpAddr:[%s]", mixCode, streamPath));
    }

    public final void log(String msg) {
        // Reading the field once into a local keeps a concurrent setLogCallback(null) from
        // changing it between the check and the call.
        LogCallback callback = logCallback;
        if (callback != null) {
            callback.log(msg);
        }
    }


    public void setLogCallback(LogCallback callback) {
        this.logCallback = callback;
    }

    public interface LogCallback {
        void log(String msg);
    }

}
