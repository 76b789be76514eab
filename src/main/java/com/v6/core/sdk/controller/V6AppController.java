/*
 * Builds every SDK sub-controller, handing each this instance, and routes data between them.
 * Rendered frames arrive through onDrawFrame and go out to frame listeners, PCM audio goes out
 * through onAudioAvailable, and events go out through sendEvent to message listeners. The three
 * listener sets and a per-scene queue of deferred tasks all share one lock. runWithTask hops onto
 * the render thread and either runs a task at once or parks it under its scene name until
 * executeWithRunnable drains it. release tears the sub-controllers down on the render thread,
 * clears the listeners and then disables any further render-thread posting.
 */
package com.v6.core.sdk.controller;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.v6.core.sdk.BatteryInfo;
import com.v6.core.sdk.BatteryInfoReader;
import com.v6.core.sdk.EngineController;
import com.v6.core.sdk.EventController;
import com.v6.core.sdk.FrameRateCounter;
import com.v6.core.sdk.MixStreamController;
import com.v6.core.sdk.RadioPlaceholder;
import com.v6.core.sdk.SceneController;
import com.v6.core.sdk.V6CameraController;
import com.v6.core.sdk.V6EffectController;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class V6AppController {

    private static final String TAG = "V6AppController";

    public EngineController mEngineController;
    public V6CameraController mCameraController;

    public VideoEncoderController mEncoderController;
    public MixStreamController mMixStreamController;

    public EventController mEventController;

    public SceneController mSceneController;

    public RecordController mRecordController;

    public V6EffectController mV6EffectController;

    public String mUid;

    private final Context mAppContext;
    private volatile boolean mEnable;
    private final FrameRateCounter mFpsStatistics;
    private int mCameraFps;
    private volatile boolean mFirstDrawFrame;

    /**
     * LinkedHashSets keep listeners in registration order, and adding the same listener twice has
     * no effect.
     */
    private final Set<FrameListener> mFrameAvailableListener = new LinkedHashSet<>();
    private final Set<AudioListener> mAudioPCMAvaiableListener = new LinkedHashSet<>();


    private final Set<MessageListener> mEventListeners = new LinkedHashSet<>();
    /**
     * Maps a scene name to the tasks waiting for that scene. Drained lists are cleared but their
     * keys stay in the map.
     */
    private final Map<String, List<Runnable>> mActionQueue = new LinkedHashMap<>();
    /**
     * Guards all three listener sets and mActionQueue. Callbacks run while it is held.
     */
    private final Object mListenerLock = new Object();

    /**
     * True only when the scene has a queued list holding at least one task. After
     * executeWithRunnable drains a scene, this returns false for that scene even though its key
     * remains.
     */
    public boolean hasRunnable(String sceneNmae){
        synchronized (mListenerLock) {
            if(mActionQueue.isEmpty()){
                return false;
            }
            if(!mActionQueue.containsKey(sceneNmae)){
                return false;
            }
            List<Runnable> runnableList = mActionQueue.get(sceneNmae);
            if(runnableList == null){
                return false;
            }
            if(runnableList.size() <= 0){
                return false;
            }
            return  true;
        }
    }

    public void enableOutput(boolean enable) {
        mEnableOutput = enable;
    }

    private volatile boolean mEnableOutput = true;

    public void message(String message, Object... args) {
        if (mEventController != null) {
            mEventController.logInfo(message, args);
        }
    }

    /**
     * Passes the text as the single argument of a "%s" pattern, so the text itself is never used
     * as the format pattern.
     */
    public void message(String message) {
        if (mEventController != null) {
            mEventController.logInfo("%s", message);
        }
    }

    /**
     * Swaps the argument order into notifyError(type, message). Without an event controller the
     * error is dropped silently.
     */
    public void error(String message,int type){
        if(mEventController != null){
            mEventController.notifyError(type,message);
        }
    }

    /**
     * Each sub-controller gets this instance before the later fields are set, so their
     * constructors run while mEnable is still false and mFpsStatistics is still null. Only the
     * application context is kept, not the caller's context.
     */
    public V6AppController(@NonNull Context context, @NonNull String uid) {
        mUid = uid;
        mAppContext = context.getApplicationContext();
        mEventController = new EventController(this);
        mMixStreamController = new MixStreamController(this);
        mCameraController = new V6CameraController(this);
        mEncoderController = new VideoEncoderController(this);
        mEngineController = new EngineController(this);
        mSceneController = new SceneController(this);
        mRecordController = new RecordController(this);
        mV6EffectController = new V6EffectController(this);

        mEnable = true;
        mFirstDrawFrame = false;
        mCameraFps = 30;
        // Each report stores the measured rate as the current camera fps and logs it with battery
        // state. An unreadable battery is logged with empty level and temperature and not
        // charging.
        mFpsStatistics = new FrameRateCounter(new FrameRateCounter.FpsListener() {
            @Override
            public void onFpsReported(int fps) {
                mCameraFps = fps;
                BatteryInfo batteryInfo = BatteryInfoReader.INSTANCE.readBatteryInfo(mAppContext);
                if(batteryInfo == null){
                    batteryInfo = new BatteryInfo("","",false);
                }
                message("camera fps:" + fps + " battery:"+batteryInfo.getLevelString()+",temperature:"+batteryInfo.getTemperatureString()+",isCharging:"+batteryInfo.isCharging());
            }

            public long timestamp;
        });
        // Rates and battery state are reported on a 60-second interval rather than per frame.
        mFpsStatistics.setReportIntervalSeconds(60);
    }

    /**
     * Runs once per rendered frame. It returns before anything else after release has cleared
     * mEnable. Holding the lock while calling listeners keeps the set from changing mid-iteration.
     */
    public void onDrawFrame(String sceneName, EGLContext EGLContext, int textureId, int renderWidth, int renderHeight, int textureType) {
        synchronized (mListenerLock) {
            if (!isEnable()) {
                return;
            }
            for (FrameListener listener : mFrameAvailableListener) {
                listener.onFrameAvailable(sceneName,EGLContext, textureId, renderWidth, renderHeight, textureType);
            }
            // Marks that a frame has been drawn, so runWithTask runs tasks immediately from now on
            // instead of queueing them.
            mFirstDrawFrame = true;
            // Only camera-scene frames count toward the fps statistic and are forwarded to the
            // event controller. Frames from other scenes reach the frame listeners only.
            if("SN_CAMERASCENE".equals(sceneName)) {
                mFpsStatistics.onFrame();
                mEventController.notifyDrawFrame(EGLContext, textureId, renderWidth, renderHeight);
            }
        }
    }

    /**
     * Resetting the counter and restoring the default of 30 keeps frames from before the pause out
     * of the next rate report.
     */
    public void onResume() {
        if (mFpsStatistics != null) {
            mFpsStatistics.reset();
        }
        mCameraFps = 30;
    }

    public void onPause() {
        if (mFpsStatistics != null) {
            mFpsStatistics.reset();
        }
        mCameraFps = 30;
    }

    /**
     * Every listener receives the same ByteBuffer object in registration order, so any position
     * change made by one listener is seen by the next.
     */
    public void onAudioAvailable(ByteBuffer data, int size) {
        synchronized (mListenerLock) {
            for (AudioListener listener : mAudioPCMAvaiableListener) {
                listener.onAudioAvailable(data, size);
            }
        }
    }

    /**
     * A listener must not register or unregister from inside its own onEvent, because sendEvent is
     * iterating the same set at that moment.
     */
    public void registerMessageListener(MessageListener listener) {
        synchronized (mListenerLock) {
            mEventListeners.add(listener);
        }
    }

    public void unregisterMessageListener(MessageListener listener) {
        synchronized (mListenerLock) {
            mEventListeners.remove(listener);
        }
    }

    public void registerAudioAvailableListener(AudioListener listener) {
        synchronized (mListenerLock) {
            message("add audio frame listener:" + listener);
            mAudioPCMAvaiableListener.add(listener);
        }
    }

    public void unregisterAudioAvailableListener(AudioListener listener) {
        synchronized (mListenerLock) {
            message("remove audio frame listener:" + listener);
            mAudioPCMAvaiableListener.remove(listener);
        }
    }

    public void registerEngineFrameListener(FrameListener listener) {
        synchronized (mListenerLock) {
            message("add engine frame listener:" + listener);
            mFrameAvailableListener.add(listener);
        }
    }

    public void unregisterEngineFrameListener(FrameListener listener) {
        synchronized (mListenerLock) {
            message("remove engine frame listener:" + listener);
            mFrameAvailableListener.remove(listener);
        }
    }

    /**
     * Order matters here. Sub-controllers are released inside a render-thread task: recorder, mix,
     * encoder, camera, engine, then effects. Next the listeners are cleared and mEnable is turned
     * off, which turns onDrawFrame and both runOnGL methods into no-ops. Then the scene controller
     * that owns the render thread is released. The event controller is released last, so the end
     * message with the elapsed milliseconds can still be logged.
     */
    public void release() {
        long nowTime = System.currentTimeMillis();
        message(String.format("%s.release [start].", TAG));

        //gl
        mSceneController.runOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // 视频录制器
                mRecordController.release();
                // mix
                mMixStreamController.release();
                // 视频编码器
                mEncoderController.release();
                // 相机
                mCameraController.release();
                // 引擎
                mEngineController.release();
                //效果
                mV6EffectController.release();
            }
        });
        mFirstDrawFrame = false;
        synchronized (mListenerLock) {
            mFrameAvailableListener.clear();
            mAudioPCMAvaiableListener.clear();
            mEventListeners.clear();
        }

        mEnable = false;

        // gl
        mSceneController.release();

        message(String.format(Locale.CHINA, "%s.release [end]. time:%d", TAG, (int) (System.currentTimeMillis() - nowTime)));

        mEventController.release();
    }


    /**
     * Called on whatever thread calls onDrawFrame, while mListenerLock is held.
     */
    public interface FrameListener {
        void onFrameAvailable(String name, EGLContext textureContext, int textureID, int width, int height, int type);
    }

    public interface AudioListener {
        void onAudioAvailable(@NonNull ByteBuffer abuffer, int size);
    }

    public boolean isPublishConnected() {
        return mEncoderController.isConnected();
    }

    public interface MessageListener {
        void onEvent(@NonNull RadioPlaceholder event);
    }

    @Nullable
    public Context getAppContext() {
        return mAppContext;
    }

    /**
     * Returns the last reported camera rate. It reads 30 until the first report and again after
     * each onResume or onPause.
     */
    public int getCameraFps() {
        return mCameraFps;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /**
     * Posts to the render thread, so the decision happens there and not on the caller's thread. If
     * the controller is disabled, the task is dropped silently. Example: runWithTask("A", r)
     * before scene A exists leaves mActionQueue as {"A": [r]}, and r runs when
     * executeWithRunnable("A") is called.
     */
    public void runWithTask(String sceneName, Runnable runnable){
        runOnGLAsyncThread(()->{
            if(mSceneController.hasScene(sceneName)) {
                if(mFirstDrawFrame) {
                    runnable.run();
                }else{
                    // 等待第一帧
                    synchronized (mListenerLock) {
                        List<Runnable> runnableList = null;
                        // An existing list is reused so earlier tasks keep their order. The put is
                        // what stores a newly created list.
                        if (mActionQueue.containsKey(sceneName)) {
                            runnableList = mActionQueue.get(sceneName);
                            if (runnableList == null) {
                                runnableList = new ArrayList<>();
                            }
                        } else {
                            runnableList = new ArrayList<>();
                        }
                        runnableList.add(runnable);
                        mActionQueue.put(sceneName,runnableList);
                    }
                }
            }else {
                // 等待fbo
                synchronized (mListenerLock) {
                    List<Runnable> runnableList = null;
                    if (mActionQueue.containsKey(sceneName)) {
                        runnableList = mActionQueue.get(sceneName);
                        if (runnableList == null) {
                            runnableList = new ArrayList<>();
                        }
                    } else {
                        runnableList = new ArrayList<>();
                    }
                    runnableList.add(runnable);
                    mActionQueue.put(sceneName,runnableList);
                }
            }
        });
    }

    public void runWithTask(Runnable runnable) {
        runWithTask("SN_CAMERASCENE",runnable);
    }

    /**
     * Runs the scene's queued tasks in insertion order on the caller's thread, with the lock held,
     * then empties the list. If a task throws, the list is not cleared and the remaining tasks are
     * skipped.
     */
    public void executeWithRunnable(String sceneName){
        synchronized (mListenerLock) {
            if(mActionQueue.isEmpty()){
                return;
            }
            if(!mActionQueue.containsKey(sceneName)){
                return;
            }
            List<Runnable> runnables = mActionQueue.get(sceneName);

            if(runnables == null){
                return;
            }
            if(runnables.isEmpty()){
                return;
            }
            for(Runnable runnable:runnables){
                runnable.run();
            }
            runnables.clear();
        }
    }

    /**
     * Posts without any check that the task has run. Nothing is posted once release has cleared
     * mEnable or when there is no scene controller.
     */
    public void runOnGLAsyncThread(@NonNull Runnable runnable){
        if(isEnable()){
            if(mSceneController != null){
                mSceneController.postToRenderThread(runnable);
            }
        }
    }

    /**
     * Same guard as runOnGLAsyncThread, but it goes through runOnRenderThread instead of
     * postToRenderThread.
     */
    public void runOnGLSyncThread(@NonNull Runnable runnable){
        if(isEnable()){
            if(mSceneController != null){
                mSceneController.runOnRenderThread(runnable);
            }
        }
    }

    /**
     * Checks only for keys, so a scene whose list was drained still makes this return true.
     */
    public boolean hasRunnable(){
        synchronized (mListenerLock) {
            return !mActionQueue.isEmpty();
        }
    }

    /**
     * Clearing the flag makes later runWithTask calls queue again until the next onDrawFrame.
     */
    public void resetScene(){
        mFirstDrawFrame = false;
    }

    /**
     * Delivers the event synchronously to each message listener in registration order, with the
     * lock held.
     */
    public void sendEvent(RadioPlaceholder event) {
        synchronized (mListenerLock) {
            for (MessageListener listener : mEventListeners) {
                listener.onEvent(event);
            }
        }
    }

}
