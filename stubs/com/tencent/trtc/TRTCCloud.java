// Stand-in for Tencent TRTC (TRTCCloud RTC engine): the TRTC service is not reachable here, so entering a room reports failure.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * No native engine and no TRTC service are available. Calls are accepted; nothing is captured,
 * sent or played. enterRoom is answered on the main thread, after a connect timeout, with
 * onError and a negative onEnterRoom, as an unreachable server would be.
 */
public class TRTCCloud {
    /** Error code reported for enterRoom: the service could not be reached. */
    public static final int ERR_SERVER_UNREACHABLE = -1;
    private static final long CONNECT_TIMEOUT_MS = 3000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TRTCCloud sharedInstance;
    private static TRTCCloudListener.TRTCLogListener logListener;

    private final List<TRTCCloudListener> listeners = new ArrayList<>();
    private TRTCCloudListener listener;
    private Runnable pendingEnter;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new TRTCCloud();
        }
        return sharedInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sharedInstance != null) {
            sharedInstance.cancelPendingEnter();
            sharedInstance = null;
        }
    }

    public static void setLogListener(TRTCCloudListener.TRTCLogListener listener) {
        logListener = listener;
    }

    public TRTCCloud createSubCloud() {
        return new TRTCCloud();
    }

    public void destroySubCloud(TRTCCloud subCloud) {
        if (subCloud != null) {
            subCloud.cancelPendingEnter();
        }
    }

    public synchronized void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public synchronized void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Accepts the request; after the connect timeout the entry is reported as failed. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        cancelPendingEnter();
        final Runnable failure = new Runnable() {
            @Override
            public void run() {
                synchronized (TRTCCloud.this) {
                    pendingEnter = null;
                }
                for (TRTCCloudListener l : currentListeners()) {
                    l.onError(ERR_SERVER_UNREACHABLE, "TRTC service is not reachable", null);
                    l.onEnterRoom(ERR_SERVER_UNREACHABLE);
                }
            }
        };
        synchronized (this) {
            pendingEnter = failure;
        }
        MAIN.postDelayed(failure, CONNECT_TIMEOUT_MS);
    }

    /** Drops a pending entry; no room was entered, so there is nothing to leave. */
    public void exitRoom() {
        cancelPendingEnter();
    }

    public void switchRole(int role) {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void setRemoteAudioVolume(String userId, int volume) {
    }

    public void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
    }

    public void callExperimentalAPI(String jsonStr) {
    }

    public void enableCustomVideoCapture(int streamType, boolean enable) {
    }

    public void sendCustomVideoData(int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
    }

    public void setGSensorMode(int mode) {
    }

    public void setVideoEncoderRotation(int rotation) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public void stopAllRemoteView() {
    }

    private synchronized List<TRTCCloudListener> currentListeners() {
        List<TRTCCloudListener> all = new ArrayList<>(listeners);
        if (listener != null && !all.contains(listener)) {
            all.add(listener);
        }
        return all;
    }

    private synchronized void cancelPendingEnter() {
        if (pendingEnter != null) {
            MAIN.removeCallbacks(pendingEnter);
            pendingEnter = null;
        }
    }
}
