/*
 * Adapts a many-participant real-time video API onto the Tencent TRTC SDK. It forwards calls to a
 * TRTCCloudManyManager and relays the SDK's listener callbacks back to that manager. Room,
 * publish, play, volume and config calls are queued on one background worker, so they run in call
 * order. External video frames use their own worker, so frame pushes don't wait behind room work.
 * A publish flag, shared between caller threads and that worker, gates repeated publish requests
 * and live-config updates and is reported as the connected state. initSDK must run first because
 * it binds the manager to the application and registers this object as the SDK listener; unInitSDK
 * ends all workers.
 */
package com.v6.core.sdk.rtc;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.v6.core.sdk.HandlerThreadWorker;
import com.v6.core.sdk.MixStreamDataListener;
import com.v6.core.sdk.RtcManyCloudApi;
import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.listener.V6MVideoSoundLevelCallback;
import com.v6.core.sdk.listener.V6ManyVideoCallback;

import java.util.ArrayList;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class V6TRTCCloudManyInstance extends TRTCCloudListener implements RtcManyCloudApi {
    private static final String TAG = "V6COREV6TRTCCloudManyInstance";
    /**
     * Monitor used only by initSDK to hand the background result back to the waiting caller.
     */
    private final Object mLock = new Object();
    private final HandlerThreadWorker mAsynHandler;
    /**
     * Dedicated worker so queued frames keep arrival order without being delayed by room or
     * publish tasks on the background worker.
     */
    private final HandlerThreadWorker mPushVideoFrameHandler;
    /**
     * Serial worker that runs all room, publish, play and config tasks one after another.
     */
    private HandlerThreadWorker mBkgHandler;
    private TRTCCloudManyManager trtcCloudManyManager;
    /**
     * Set under this object's lock in startPublish, cleared on the background worker, and read
     * without a lock by setupLiveConfig and isConnected.
     */
    private boolean mIsPublish;

    public V6TRTCCloudManyInstance() {
        // System.nanoTime() is appended so that threads of several instances get distinct names.
        mAsynHandler = new HandlerThreadWorker("AliyunAsyn:" + System.nanoTime());
        mPushVideoFrameHandler = new HandlerThreadWorker("TRTCPushVideoFrame:" + System.nanoTime());
        printLog("V6TRTCCloudManyInstance()");
        mBkgHandler = new HandlerThreadWorker("bkg:" + System.nanoTime());
        trtcCloudManyManager = new TRTCCloudManyManager();
    }

    @Override
    public boolean initSDK(Application application, String url, boolean debugable) {
        // One-element arrays let the anonymous Runnable write values that the calling thread reads
        // back after the wait.
        final boolean[] initSdkResult = {false};
        final boolean[] done = {false};

        mBkgHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean initContext = trtcCloudManyManager.initContext(application);
                trtcCloudManyManager.setTRTCListener(V6TRTCCloudManyInstance.this);
                initSdkResult[0] = initContext;
                // done is set under the same lock the caller checks, so a task finishing before
                // the caller enters its block makes the caller skip the wait rather than miss the
                // notify.
                synchronized (mLock) {
                    done[0] = true;
                    mLock.notifyAll();
                }
            }
        });

        // Wait up to one second for the background initialization to finish
        synchronized (mLock) {
            try {
                // A single if, not a loop: wait returns on notify, on the 1000 ms timeout or
                // spuriously. If init is still running after one second, false is returned even
                // though init may finish later.
                if (!done[0]) {
                    mLock.wait(1000);
                }
            } catch (InterruptedException e) {
                // On interrupt, the result gathered so far is returned, which is false unless the
                // task already finished.
                e.printStackTrace();
            }
        }
        return initSdkResult[0];
    }

    @Override
    public void unInitSDK() {
        printLog("[api] unInitSDK start");
        // Posted, so teardown runs only after every task already queued on the background worker.
        mBkgHandler.post(new Runnable() {
            @Override
            public void run() {
                printLog("[api] unInitSDK async start");
                trtcCloudManyManager.unInitSDK();
                // The handle is dropped after this; its three worker threads end with it.
                mAsynHandler.quitThread();
                mPushVideoFrameHandler.quitThread();
                mBkgHandler.quitThread();
                printLog("[api] unInitSDK async end");
            }
        });
        printLog("[api] initSDK end");
    }

    @Override
    public void pushExternalVideoFrame(V6ExternalVideoFrame v6ExternalVideoFrame) {
        mPushVideoFrameHandler.post(() -> {
            trtcCloudManyManager.pushExternalVideoFrame(v6ExternalVideoFrame);
        });
    }


    /**
     * Start and layout update return false and stop does nothing, without reaching the manager;
     * only the external-mix toggle and the mix data listener are forwarded.
     */
    @Override
    public boolean startMixStream(String sessionId) {
        return false;
    }

    @Override
    public void stopMixStream() {
    }

    @Override
    public boolean updateMixStreamLayout(String liveConfigBean) {
        return false;
    }

    @Override
    public void enableExternalMix(boolean enabled) {
        // trtcCloudManyManager is assigned in the constructor and not reassigned in this class.
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.enableExternalMix(enabled);
        }
    }

    @Override
    public void setMixStreamDataListener(MixStreamDataListener mMixStreamDataListener) {
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.setMixStreamDataListener(mMixStreamDataListener);
        }
    }

    @Override
    public boolean isEnableMix() {
        return false;
    }

    @Override
    public void enableMic(boolean enable) {
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.enableMic(enable);
        }
    }


    @Override
    public SurfaceView getSurfaceView(Context context) {
        return new SurfaceView(context);
    }

    @Override
    public TextureView getTextureView(Context context) {
        return new TextureView(context);
    }

    @Override
    public View getRenderView(Context context) {
        // startPlay with an Object view accepts only this view type, so views from getSurfaceView
        // or getTextureView are refused there.
        return new TXCloudVideoView(context);
    }

    @Override
    public void setAudioOnlyMode(boolean it_is_true) {
    }

    @Override
    public boolean startPublish(String url) {
        // The flag check and set are guarded here. Clearing the flag happens later on the
        // background worker.
        synchronized (this) {
            // Example: start returns true; stop posts its task; an immediate second start returns
            // false until the worker has run stopPublishInternal and cleared the flag.
            if (mIsPublish) {
                return false;
            }
            mIsPublish = true;
            // Posting while holding the lock keeps each accepted start task in the same order as
            // the flag changes that admitted it.
            mBkgHandler.post(() -> startPublishInternal(url));
        }
        return true;
    }

    @Override
    public synchronized void stopPublish() {
        // The lock only covers posting; the flag is cleared later on the worker, after the
        // manager's stop call.
        mBkgHandler.post(() -> stopPublishInternal());
    }

    @Override
    public boolean startPlay(String aliyun_p, Object view) {
        // Any other view type returns false without queuing work.
        if (view instanceof TXCloudVideoView) {
            return startPlay(aliyun_p, (TXCloudVideoView) view);
        }
        return false;
    }

    public boolean startPlay(String uid, TXCloudVideoView tx_videoview) {
        // Null or empty uids are rejected; true means only that the play task was queued, not that
        // playback started.
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        mBkgHandler.post(() -> startPlayInternal(uid, tx_videoview));
        return true;
    }

    @Override
    public void stopPlay(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        mBkgHandler.post(() -> stopPlayInternal(uid));
    }

    @Override
    public synchronized void logoutRoom() {
        // Clears the publish flag on the worker after the manager logs out, the same as
        // stopPublish does.
        mBkgHandler.post(() -> logoutRoomInternal());

    }

    /**
     * setup live config
     *
     * @return true if the config was scheduled, false when not publishing
     */
    @Override
    public boolean setupLiveConfig(String liveConfigBean) {
        // The check reads the flag on the caller's thread, so it reflects accepted publish requests
        // and only stop tasks the worker has already run.
        if (mIsPublish) {
            mBkgHandler.post(() -> setupLiveConfigInternal(liveConfigBean));
            return true;
        }
        return false;
    }


    @Override
    public void setCallback(V6ManyVideoCallback callback) {
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.setCallback(callback);
        }
    }

    @Override
    public void setEncodeType(String encodeType) {
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.setEncodeType(encodeType);
        }
    }


    private void setupLiveConfigInternal(String liveConfigBean) {
        // Posting again puts the manager call behind any tasks queued between setupLiveConfig and
        // this task's run.
        mBkgHandler.post(() -> trtcCloudManyManager.setupLiveConfig(liveConfigBean));
    }

    private void startPublishInternal(String url) {
        // The flag is already set by startPublish before this task runs on the background worker.
        mIsPublish = true;
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.startPublish(url);
        }
    }

    private void stopPublishInternal() {
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.stopPublish();
        }
        // The flag is cleared only after the manager's stop returns, so a new startPublish is
        // accepted only once stop has run.
        mIsPublish = false;
    }

    private void startPlayInternal(String uid, TXCloudVideoView tx_videoview) {
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.startPlay(uid, tx_videoview);
        }
    }

    private void stopPlayInternal(String uid) {
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.stopPlay(uid);
        }

    }


    private void logoutRoomInternal() {
        trtcCloudManyManager.logoutRoom();
        // After this, isConnected reports false and setupLiveConfig is refused.
        mIsPublish = false;
    }


    @Override
    public void setEnableSoundLevel(boolean enable, V6MVideoSoundLevelCallback callback) {
        // Queued on the background worker so it is ordered with room and publish tasks.
        mBkgHandler.post(() -> trtcCloudManyManager.setSoundLevelEnable(enable, callback));
    }

    @Override
    public boolean isConnected() {
        // Reports the publish flag, not an SDK query: true from an accepted startPublish until a
        // stop or logout task runs.
        return mIsPublish;
    }

    @Override
    public void setPlayVolume(String uid, int volume) {
        mBkgHandler.post(() -> trtcCloudManyManager.setPlayVolume(uid, volume));
    }

    @Override
    public void printLog(String log) {
        // The constructor's first log call runs before the manager is assigned, so this check
        // drops that message.
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.printLog(log);
        }
    }


    /**
     * TRTC listener
     */
    @Override
    public void onEnterRoom(long result) {
        // SDK listener callbacks call the base class first, then forward to the manager's matching
        // handler.
        super.onEnterRoom(result);
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.onTRTCEnterRoom(result);
        }
    }

    @Override
    public void onExitRoom(int reason) {
        super.onExitRoom(reason);
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.onTRTCExitRoom(reason);
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        super.onError(errCode, errMsg, extraInfo);
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.onTRTCError(errCode, errMsg, extraInfo);
        }
    }

    @Override
    public void onUserVideoAvailable(String id, boolean available) {
        super.onUserVideoAvailable(id, available);
        printLog("onUserVideoAvailable userId = " + id
                + " available = " + available
        );
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.onUserVideoAvailable(id, available);
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> trtcVolumeInfos, int result) {
        super.onUserVoiceVolume(trtcVolumeInfos, result);
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.onUserVoiceVolume(trtcVolumeInfos, result);
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        // Remote user entry and exit are only logged, not forwarded to the manager.
        super.onRemoteUserEnterRoom(userId);
        printLog("onRemoteUserEnterRoom userId = " + userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        super.onRemoteUserLeaveRoom(userId, reason);
        printLog("onRemoteUserLeaveRoom userId = " + userId
                + " reason = " + reason
        );
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        super.onFirstVideoFrame(userId, streamType, width, height);
        printLog("onFirstVideoFrame userId = " + userId
                + " streamType = " + streamType
                + " width = " + width
                + " height = " + height
        );
        if (trtcCloudManyManager != null) {
            trtcCloudManyManager.onFirstVideoFrame(userId, streamType, width, height);
        }
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        // Logged only; the manager is not told about the first local frame.
        super.onSendFirstLocalVideoFrame(streamType);
        printLog("onSendFirstLocalVideoFrame streamType = " + streamType);
    }
}
