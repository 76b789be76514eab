/*
 * Adapts ZegoManyManager to RtcManyCloudApi, running many engine operations as tasks on one
 * HandlerThreadWorker in the order they were requested. Others, such as callbacks, the encode
 * type, starting or laying out the mix stream, external frames and the microphone, go straight to
 * the engine on the calling thread. initSDK is the only call that waits for its task, and it waits
 * at most one second. The volatile connected flag records whether publishing was requested and
 * gates setupLiveConfig and repeated startPublish calls.
 */
package com.v6.core.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.listener.V6MVideoSoundLevelCallback;
import com.v6.core.sdk.listener.V6ManyVideoCallback;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ZegoVideoManager implements RtcManyCloudApi {

    public final HandlerThreadWorker executor;

    public final ZegoManyManager engine;
    /**
     * Used only by initSDK to signal that the queued init finished; it is separate from the
     * instance monitor taken by the synchronized methods.
     */
    public final Object lock = new Object();
    /**
     * Set true on the caller thread by startPublish and again by doStartPublish, and reset to
     * false only by doStopPublish on the worker thread.
     */
    public volatile boolean connected = false;

    public ZegoVideoManager() {
        Log.d("V6CORE", "V6ZegoManyInstance");
        executor = new HandlerThreadWorker("bkg:" + System.nanoTime());

        engine = new ZegoManyManager();
    }

    @Override
    public void setCallback(V6ManyVideoCallback callback) {
        engine.setCallback(callback);
    }

    @Override
    public synchronized boolean initSDK(final Application context, final String uid, final boolean debug) {
        // One-element arrays let the anonymous task write values that the enclosing method reads
        // back.
        final boolean[] result = new boolean[]{false};
        final boolean[] done = new boolean[]{false};
        executor.post(new Runnable() {
            @Override
            public void run() {
                result[0] = engine.initSDK(context, uid);
                synchronized (lock) {
                    done[0] = true;
                    lock.notifyAll();
                }
            }
        });
        synchronized (lock) {
            try {
                // Checking done under lock catches an init that finished before the wait began;
                // without this check, that notify would go unseen and the call would wait the full
                // timeout.
                if (!done[0]) {
                    // Waits once, not in a loop, so after a timeout, an interruption or an early
                    // wake-up the method returns whatever result holds: false if init has not
                    // finished.
                    lock.wait(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return result[0];
    }

    @Override
    public void setPlayVolume(final String streamId, final int volume) {
        executor.post(new Runnable() {
            @Override
            public void run() {
                engine.setPlayVolume(streamId, volume);
            }
        });
    }

    @Override
    public void setAudioOnlyMode(final boolean audioOnly) {
    }

    @Override
    public void setEncodeType(String type) {
        engine.setEncodeType(type);
    }

    @Override
    public synchronized boolean startMixStream(final String liveId) {
        return engine.startMixStream(liveId);
    }

    @Override
    public synchronized void stopMixStream() {
        executor.post(new Runnable() {
            @Override
            public void run() {
                doStopMixStream();
            }
        });
    }

    @Override
    public synchronized boolean updateMixStreamLayout(final String liveId) {
        return engine.updateMixStreamLayout(liveId);
    }

    @Override
    public void enableExternalMix(boolean enable) {
        engine.enableExternalMix(enable);
    }

    @Override
    public void pushExternalVideoFrame(V6ExternalVideoFrame frame) {
        engine.pushExternalVideoFrame(frame);
    }

    @Override
    public boolean isEnableMix() {
        return engine.isEnableMix();
    }

    @Override
    public boolean setupLiveConfig(final String liveId) {
        // Stays false and nothing is queued when publishing has not been requested; true only
        // means the task was queued.
        boolean posted = false;
        if (connected) {
            executor.post(new Runnable() {
                @Override
                public void run() {
                    doSetupLiveConfig(liveId);
                }
            });
            posted = true;
        }
        return posted;
    }

    @Override
    public synchronized boolean startPublish(final String liveId) {
        boolean posted = false;
        // Queued only while not connected; connected is set here as well, so a repeated call
        // queues nothing.
        if (!connected) {
            posted = true;
            connected = true;
            executor.post(new Runnable() {
                @Override
                public void run() {
                    doStartPublish(liveId);
                }
            });
        }
        return posted;
    }

    @Override
    public synchronized void stopPublish() {
        executor.post(new Runnable() {
            @Override
            public void run() {
                doStopPublish();
            }
        });
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public synchronized void logoutRoom() {
        executor.post(this::doLogout);
    }

    @Override
    public synchronized void unInitSDK() {
        executor.post(engine::unInitSDK);
    }

    @Override
    public synchronized boolean startPlay(String playInfoFull, Object displayObj) {
        boolean posted = false;
        String playId = playInfoFull;
        // A null or empty play id returns false without posting; displayObj is passed unchanged to
        // the engine.
        if (!TextUtils.isEmpty(playInfoFull)) {
            posted = true;
            executor.post(new Runnable() {
                @Override
                public void run() {
                    doStartPlay(playId, displayObj);
                }
            });
        }
        return posted;
    }

    @Override
    public synchronized void stopPlay(final String playInfoFull) {
        String playId = playInfoFull;
        if (!TextUtils.isEmpty(playInfoFull)) {
            executor.post(new Runnable() {
                @Override
                public void run() {
                    doStopPlay(playId);
                }
            });
        }
    }

    @Override
    public void setMixStreamDataListener(MixStreamDataListener listener) {
        engine.setMixStreamDataListener(listener);
    }

    @Override
    public View getRenderView(Context context) {
        // Each call creates a new view.
        return getSurfaceView(context);
    }

    @Override
    public SurfaceView getSurfaceView(Context context) {
        SurfaceView surfaceView = new SurfaceView(context);
        return surfaceView;
    }

    @Override
    public TextureView getTextureView(Context context) {
        TextureView textureView = new TextureView(context);
        return textureView;
    }

    @Override
    public void setEnableSoundLevel(final boolean enable, final V6MVideoSoundLevelCallback callBack) {
        executor.post(new Runnable() {
            @Override
            public void run() {
                engine.setSoundLevelEnable(enable, callBack);
            }
        });
    }

    // Posts the config change to the worker thread again
    public final void doSetupLiveConfig(String liveId) {
        // This already runs on the worker, so the engine call lands behind any tasks queued in the
        // meantime, such as a stopPublish requested right after setupLiveConfig.
        executor.post(() -> engine.setupLiveConfig(liveId));
    }

    public final void doStartPublish(String liveId) {
        connected = true;
        engine.startPublish(liveId);
    }

    public final void doStopPublish() {
        engine.stopPublish();
        // Cleared only after the engine call returns, so a startPublish made while the stop is
        // queued or running is still refused.
        connected = false;
    }

    public final void doStopMixStream() {
        engine.stopMixStream();
    }

    public final void doLogout() {
        engine.logoutRoom();
    }

    public final void doStartPlay(String playId, Object renderView) {
        engine.startPlay(playId, renderView);
    }

    public final void doStopPlay(String playId) {
        engine.stopPlay(playId);
    }

    @Override
    public void enableMic(final boolean open) {
        engine.enableMic(open);
    }

    @Override
    public void printLog(String message) {
        if (engine != null) engine.printLog(message);
    }
}
