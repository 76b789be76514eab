/*
 * Wraps the static V6ManyVideoManager calls so that most of them run in order on one background
 * HandlerThread, while a Handler on the main looper is kept for shutdown. The constructor starts
 * the thread and builds both handlers. Each control method such as enableMic, startPublish,
 * startPlay, mix-stream and bitrate posts a lambda to workHandler, so calls run one at a time in
 * the order they were posted. setCallback and setSoundLevelCallback are the exceptions and run on
 * the caller's thread. destroy hops worker to main and then quits the worker looper, which ends
 * the thread.
 */
package com.fv.live.connectseat.handle;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.hf.baselibcore.hflog.HFLog;
import com.v6.core.sdk.V6ManyVideoManager;
import com.v6.core.sdk.listener.V6MVideoSoundLevelCallback;
import com.v6.core.sdk.listener.V6ManyVideoCallback;

import java.util.Locale;

public class MultiWorkThread {

    public static final String TAG = "MultiVideo-MultiWorkThread";

    /**
     * Bound to handlerThread's looper; every task posted here runs serially on that one thread.
     */
    public final Handler workHandler;
    public HandlerThread handlerThread;
    /**
     * Bound to the main looper; used only by scheduleQuit so that the quit call is made from the
     * main thread.
     */
    public final Handler mainHandler;
    /**
     * start() must come before getLooper(), because getLooper waits for the thread to create its
     * looper and returns null if the thread was never started.
     */
    public MultiWorkThread() {
        handlerThread = new HandlerThread("MultiWorkThread");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
        HFLog.e(TAG,workHandler.toString());
        mainHandler = new Handler(Looper.getMainLooper());

        HFLog.e(TAG,"V6ManyVideoManager.getBuildVersion()  : " + V6ManyVideoManager.getBuildVersion());
    }


    /**
     * Posts a logout to the worker, so it runs only after every task queued before it.
     */
    public void checkChannel(){
        workHandler.post(() -> {
            V6ManyVideoManager.logout();
        });
    }


    /**
     * Posts scheduleQuit behind the tasks already queued, so those run first; the main thread then
     * calls quitWorkerThread, and anything still queued on the worker at that moment is dropped.
     */
    public void destroy(){
        workHandler.post(() -> {
            scheduleQuit();
        });
    }

    public void enableMic(boolean enable){
        workHandler.post(() -> {
            V6ManyVideoManager.enableMic(enable);
            HFLog.e(TAG,"enableMic()--- thread : " + Thread.currentThread().getName());
        });
    }

    /**
     * HandlerThread.quit stops the looper without draining pending messages, and later posts to
     * workHandler are ignored. Call it only once the work is done, as destroy arranges.
     */
    public final void quitWorkerThread() {
        handlerThread.quit();
        HFLog.e(TAG,"destroy()---  mHandlerThread.quit() -- thread : " + Thread.currentThread().getName());
    }

    public final void scheduleQuit() {
        // quit the worker thread from the main thread
        mainHandler.post(() -> quitWorkerThread());
    }

    /**
     * Runs directly on the calling thread rather than on the worker, so it is not ordered with
     * posted tasks.
     */
    public void setCallback(V6ManyVideoCallback callback) {
        V6ManyVideoManager.setCallback(callback);
    }

    public void setPlayVolume(String uid,int volume){
        workHandler.post(() -> {
            HFLog.e(TAG,"setPlayVolume()--- : uid：" + uid +"   volume：" + volume);
            V6ManyVideoManager.setPlayVolume(uid,volume);
            HFLog.e(TAG,"setPlayVolume()--- thread : " + Thread.currentThread().getName());
        });
    }



    public void startPublish(final String streamId) {
        HFLog.e(TAG,"startPublish " + workHandler.toString());
        workHandler.post(() -> {
            HFLog.e(TAG, "logout()--- thread : " + Thread.currentThread().getName());
            V6ManyVideoManager.startPublish(streamId);
            HFLog.e(TAG, "startPublish()--- thread : " + Thread.currentThread().getName());
        });
    }


    public void stopPublish(){
        workHandler.post(() -> {
            V6ManyVideoManager.stopPublish();
            HFLog.e(TAG,"stopPublish()--- thread : " + Thread.currentThread().getName());
        });
    }

    /**
     * Also called directly on the caller's thread, not queued on the worker.
     */
    public void setSoundLevelCallback(boolean enable, V6MVideoSoundLevelCallback callback){
        V6ManyVideoManager.setSoundLevelEnable(enable,callback);
    }

    public void startMixStream(final String layoutParams){
        workHandler.post(() -> {
            V6ManyVideoManager.startMixStream(layoutParams);
            HFLog.e(TAG,"startMixStream()--- thread : " + Thread.currentThread().getName());
        });
    }


    public void startPlay(final String uid, final Object view) {
        HFLog.e(TAG," startPlay   "+ workHandler.toString());
        workHandler.post(() -> {
            HFLog.e(TAG, "logout()--- thread : " + Thread.currentThread().getName());
            V6ManyVideoManager.startPlay(uid, view);
            HFLog.e(TAG, "startPlay()--- thread : " + Thread.currentThread().getName());
        });
    }


    public void stopMixStream(){
        workHandler.post(() -> {
            V6ManyVideoManager.stopMixStream();
            HFLog.e(TAG,"stopMixStream()--- thread : " + Thread.currentThread().getName());
        });
    }

    public void stopPlay(String uid){
        workHandler.post(() -> {
            V6ManyVideoManager.stopPlay(uid);
            HFLog.e(TAG,"stopPlay()--- thread : " + Thread.currentThread().getName());
        });
    }


    public void updateMixStreamLayout(String layout){
        workHandler.post(() -> {
            V6ManyVideoManager.updateMixStreamLayout(layout);
            HFLog.e(TAG,"startMixStream()--- thread : " + Thread.currentThread().getName());
        });
    }


    public void updatePushBitrate(final int bitrate){

        // The int is formatted with %s inside quotes, so 800 becomes {"bitrate":"800"}, with the
        // number as a JSON string; Locale.US keeps the digits ASCII. The string is built on the
        // caller's thread and only setupLiveConfig is queued.
        final String params = String.format(Locale.US,  "{\"bitrate\":\"%s\"}", bitrate); // 设置 bitrate
        HFLog.e(TAG, "updatePushParams() " + params);
        workHandler.post(() -> {
            HFLog.e(TAG,"updatePushParams()--- thread : " + Thread.currentThread().getName());
            V6ManyVideoManager.setupLiveConfig(params);
        });
    }


}
