/*
 * Runs a live video publish. It builds a HardwareVideoEncoder from V6LiveParam, has the engine
 * start publishing, and then feeds it frames of the selected scene plus audio. startLive validates
 * the parameters, sets isWorking and calls reconnect. Once both encoder and engine start, this
 * object registers for frames and audio, and onConnectCallback moves connectState to CONNECTED,
 * which opens the frame path into encodeFrame. Failures post recovery tasks to encodeThread that
 * stop the codecs and reconnect, with the native-stop, retryTask and failed-start paths counting
 * toward MAX_RETRY_COUNT before disconnect tears everything down.
 */
package com.v6.core.sdk.controller;

import android.media.MediaCodec;
import android.opengl.EGLContext;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.BackgroundWorker;
import com.v6.core.sdk.HardwareVideoEncoder;
import com.v6.core.sdk.NetworkUtils;
import com.v6.core.sdk.bean.V6ConnectState;
import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.bean.V6LiveParam;
import com.v6.core.sdk.bean.V6VideoCodecParameters;
import com.v6.core.sdk.constants.V6FrameType;
import com.v6.core.sdk.constants.V6RenderSceneType;
import com.v6.core.sdk.encoder.V6DeliverFrame;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(api = 21)
public class VideoEncoderController extends MessageListenerAdapter implements V6AppController.FrameListener , V6AppController.AudioListener {

    public static final String TAG = "V6EncoderController";
    /**
     * Length in seconds of the frame-rate window checked in encodeFrame.
     */
    public static final int STAT_INTERVAL_SECONDS = 3;
    public static final int TARGET_FPS = 15;
    /**
     * Cap on retryCount; reaching it ends publishing through disconnect with an error code.
     */
    public static final int MAX_RETRY_COUNT = 36;
    // 编解码
    public HardwareVideoEncoder videoEncoder;
    /**
     * frameCount counts frames in the current window; lastFpsTimeSec holds the window start in
     * whole seconds, 0 until the first connected frame after startLive.
     */
    public long frameCount = 0;
    public long lastFpsTimeSec = 0;

    //视频流推送线程
    public BackgroundWorker encodeThread;
    //直播参数
    public V6LiveParam liveParam;
    //连接状态
    public volatile V6ConnectState connectState = V6ConnectState.CONNECT_STATE_DEFAULT;
    // 状态
    public final AtomicBoolean isWorking = new AtomicBoolean(false);
    // 同步锁
    public final Object lock = new Object();
    /**
     * Only frames whose scene name equals this reach the encoder; the engine calls below always
     * use the literal "SN_CAMERASCENE" regardless.
     */
    public String sceneName = "SN_CAMERASCENE";
    // 当前重试次数
    public int retryCount;

    public VideoEncoderController(V6AppController mAppController) {
        super(mAppController);
        initEncoder();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // encodeThread is shut down only here; disconnect calls cancelAll on it instead.
        encodeThread.shutdown();
    }

    /**
     * 重连任务
     */
    public final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            // Counted before the limit check: at retryCount 35 this run makes it 36 and
            // disconnects with -121 without retrying.
            retryCount++;

            if (retryCount >= MAX_RETRY_COUNT) {
                controller.mEventController.notifyError(-121, "encoder faild.");
                stopVideoPublish();
                disconnect(-121);
                return;
            }

            // Once publishing has stopped, a run only bumps the counter.
            if (isWorking.get()) {
                synchronized (lock) {
                    // 尝试回退到H264
                    if (videoEncoder != null && videoEncoder.isRunning() && videoEncoder.shouldFallbackToAvc()) {
                        // Changing liveParam makes the reconnect below build its next encoder as
                        // h264.
                        liveParam.setEncoderType("h264");
                        controller.mEventController.notifyChangeToAVC();
                    }
                }
                // 编码器可能需要完全重置
                stopVideoPublish();
                controller.message("encoder faild retry");
                // 使用相同的URL重连，创建新的编码器
                reconnect();
            }
        }
    };

    /**
     * Each worker name is unique via System.nanoTime(); INIT passes startLive's repeat-start
     * check.
     */
    public final void initEncoder() {
        encodeThread = new BackgroundWorker("EncoderController" + System.nanoTime());
        frameCount = 0;
        connectState = V6ConnectState.CONNECT_STATE_INIT;
    }

    /**
     * 切换媒体源（里面会停掉编解码器）
     *
     * @param liveParam 直播参数
     */
    public void changeMediaSource(V6LiveParam liveParam) {
        // The whole swap holds lock; the synchronized blocks in stop/startVideoCodecs re-enter it
        // because Java monitors are reentrant, so encodeFrame and applyBitrate wait until the swap
        // ends.
        synchronized (lock) {
            long start = System.currentTimeMillis();
            controller.message(String.format("changeMedaiSource [start]."));
            this.liveParam = liveParam;
            //重置编码器参数
            stopVideoCodecs();
            startVideoCodecs(liveParam);

            // The output scene is handed to runOnGLSyncThread for teardown before the engine
            // receives the new parameters.
            controller.runOnGLSyncThread(() -> {
                controller.mSceneController.destroyScene(V6RenderSceneType.V6_SCENE_OUTPUT.getScene());
                controller.mEngineController.destroyScene(V6RenderSceneType.V6_SCENE_OUTPUT.getScene());
            });
            // 更新编码器参数
            controller.mEngineController.updateLiveParam(V6RenderSceneType.V6_SCENE_OUTPUT.getScene(), liveParam);

            controller.message("changeMedaiSource [end]. time:" + (System.currentTimeMillis() - start));
        }
    }

    /**
     * 初始化视频编码器
     * @param param 直播参数
     * @return 成功返回0，失败返回错误码
     */
    public final int startVideoCodecs(V6LiveParam param) {
        synchronized (lock) {
            // Return codes: 0 started, -4 start() returned false, -2 MediaCodec.CodecException, -3
            // any other exception.
            int ret = 0;
            try {

                // Fallback permission comes from isAutoToAVC; retryTask later asks the running
                // encoder shouldFallbackToAvc.
                boolean enableFallback = param.isAutoToAVC();
                V6VideoCodecParameters params = new V6VideoCodecParameters(
                        param.getVideoWidth(), param.getVideoHeight(), param.getVideoFps(),param.getVideoBitrate(),param.getEncoderType(),
                        enableFallback,
                        param.isEnableTrafficControlResolution(),
                        param.getVideoBitrateMode()
                        );

                videoEncoder = new HardwareVideoEncoder(controller, params);
                // 配置编解码器

                if (!videoEncoder.start()) {
                    ret = -4;
                }
            } catch (MediaCodec.CodecException ce) {
                ret = -2;
                controller.message("media codec start failed + " + ce);
                controller.message("Media codec exception: %s, code = %d, isRecoverable: %b, isTransient: %b", ce.getDiagnosticInfo(), ce.getErrorCode(), ce.isRecoverable(), ce.isTransient());
            } catch (Exception e) {
                ret = -3;
                controller.message("media codec exception: " + e.getMessage());
            } finally {
                controller.message("startVideoCodecs notify all");
                // Runs on every outcome, waking any thread waiting on lock; legal because the
                // monitor is held here.
                lock.notifyAll();
            }
            return ret;
        }
    }

    /**
     * 停止视频编解码器，释放编码器
     */
    public final void stopVideoCodecs() {
        controller.message("stopVideoCodecs [start].");
        synchronized (lock) {
            // 释放编码器
            if (videoEncoder != null) {
                // isReady() is called before the reference is dropped; afterwards encodeFrame hits
                // its null check and returns true without encoding.
                videoEncoder.isReady();
                videoEncoder = null;
            }
        }
        controller.message("stopVideoCodecs [end].");
    }

    /**
     * 设置视频推流
     *
     * @param liveParam 直播参数
     * @return 是否成功
     */
    public final boolean startPublishing(V6LiveParam liveParam) {
        // 启动视频编解码器
        int errorCode = startVideoCodecs(liveParam);
        // Codecs start first, then the engine; frame and audio listeners are registered only after
        // both succeed.
        if (errorCode == 0) {
            // The engine is started for the fixed name SN_CAMERASCENE, not for sceneName.
            errorCode = controller.mEngineController.startPublishing("SN_CAMERASCENE", liveParam);
            controller.message(String.format("native startPublishing ret:%d", errorCode));
            if (errorCode != 0) {
                this.controller.mEventController.notifyError(errorCode, "native startPublishing faild");
                return false;
            }
        } else {
            // A codec failure is only logged here; reconnect's failed-start branch handles the
            // retry.
            controller.message("start video codecs failed, ret=" + errorCode);
            return false;
        }

        // 注册数据监听者  用于获取摄像头分辨率和视频数据
        controller.registerEngineFrameListener(this);
        // 注册数据监听者  语音帧
        controller.registerAudioAvailableListener(this);
        return true;
    }

    /**
     * 停止视频推流
     */
    public final synchronized void stopVideoPublish() {
        // Synchronized on this, not on lock; connectState reads DISCONNECTING while codecs and
        // engine stream stop, then DISCONNECTED.
        controller.message(String.format("stopVideoPublish [start]"));
        // 设置状态
        this.connectState = V6ConnectState.CONNECT_STATE_DISCONNECTING;
        //停止编解码
        stopVideoCodecs();
        controller.message("on stop internal");
        // 停止video流
        controller.mEngineController.stopPublishing("SN_CAMERASCENE");
        // 设置状态
        this.connectState = V6ConnectState.CONNECT_STATE_DISCONNECTED;
        controller.message(String.format("stopVideoPublish [end]"));
    }

    public void setSceneName(String sceneName) {
        // Null or empty names are ignored, keeping the previous filter.
        if (TextUtils.isEmpty(sceneName)) {
            return;
        }
        this.sceneName = sceneName;
    }

    /**
     * 当视频流推送发生异常，由底层回调
     */
    public void onStopVideoFromNative(int code) {
        controller.message("onStopVideoFromNative:%d", code);
        encodeThread.post(new Runnable() {
            @Override
            public void run() {
                // Counted before the check, so this path also stops at MAX_RETRY_COUNT, reporting
                // -133.
                retryCount++;

                if (retryCount >= MAX_RETRY_COUNT) {
                    controller.mEventController.notifyErrorFormatted(-133, "onStopVideoFromNative faild code:%d .", code);
                    stopVideoPublish();
                    disconnect(-133);
                    return;
                }

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                controller.message("onStopVideoFromNative %d isworking:%b", code, isWorking.get());
                // The stop runs even when not working; only the reconnect depends on isWorking.
                stopVideoPublish();
                if (isWorking.get()) {
                    controller.message("rtmp retry tryAgain:" + retryCount);
                    reconnect();
                }
            }
        });
    }

    /**
     * 连接出错时，停止编码器并重新连接
     */
    public final void onErrorCallback(int echartcode) {
        // 判断当前状态
        if (isWorking.get()) {
            // Recovery runs on encodeThread and stops only the codecs, not the engine stream,
            // before reconnecting.
            encodeThread.post(() -> {
                controller.message("onErrorCallback：%d,reconnection：", echartcode);
                this.connectState = V6ConnectState.CONNECT_STATE_DISCONNECTED;
                stopVideoCodecs();
                // 重新连接
                reconnect();
            });
        } else {
            // After disconnect clears isWorking, late error callbacks are logged and ignored.
            controller.message("reconnect recv connect callback when stopped,%d", echartcode);
        }
    }

    /**
     * 连接网络
     */
    public final void reconnect() {
        // Without network, a task sleeps 200 ms, reports -105 and calls onErrorCallback, which
        // posts reconnect again; this loop leaves retryCount alone and repeats until the network
        // returns or isWorking is cleared.
        if (!NetworkUtils.isNetworkAvailable(controller.getAppContext())) {
            encodeThread.post(() -> {
                try {
                    Thread.sleep(200);
                    controller.message("network faild,reconnect");
                    this.controller.mEventController.notifyError(-105, "network faild");
                    onErrorCallback(-105);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
            return;
        }

        // CONNECTING lasts until onConnectCallback or a recovery path changes it; startLive
        // rejects a second start meanwhile.
        this.connectState = V6ConnectState.CONNECT_STATE_CONNECTING;
        if (!startPublishing(liveParam)) {
            encodeThread.post(() -> {
                try {
                    Thread.sleep(200);
                    // Checked before counting, unlike retryTask: at 35 this run increments to 36
                    // and retries once more, and the next failure disconnects with -121.
                    if (retryCount >= MAX_RETRY_COUNT) {
                        stopVideoPublish();
                        this.controller.mEventController.notifyError(-121, "faild create encoder.");
                        disconnect(-121);
                        return;
                    }
                    retryCount++;
                    // onErrorCallback stops any codecs left by the failed start and calls
                    // reconnect again.
                    onErrorCallback(-106);
                } catch (Exception e) {
                    controller.message("Exception when stop codecs on start failed");
                }
            });
        }
    }

    /**
     * 开始直播
     *
     * @param liveParam 直播参数
     */
    public void startLive(String sceneName, V6LiveParam liveParam) {

        // 校验
        if (TextUtils.isEmpty(liveParam.getUid()) || TextUtils.isEmpty(liveParam.getEncpass())) {
            // Missing uid or encpass reports -102 and a disconnect without changing any state.
            this.controller.mEventController.notifyError(-102, "推流参数错误");
            this.controller.mEventController.notifyDisconnect(-102);
            return;
        }
        //设置一个监听 防止用户第一次调用此方法时，未设置SceneName
        this.sceneName = sceneName;
        // The assignment above skips setSceneName's empty check; an empty name makes
        // isCurrentScene reject every frame.
        controller.message("%s startLive input param:%s", sceneName, liveParam.toString());
        // 重复开播
        if (connectState == V6ConnectState.CONNECT_STATE_CONNECTED || connectState == V6ConnectState.CONNECT_STATE_CONNECTING) {
            // CONNECTING or CONNECTED means a publish is already under way, reported as -104.
            this.controller.mEventController.notifyDisconnect(-104);
            this.controller.mEventController.notifyError(-104, "重复开播");
            controller.message("repeat started");
            return;
        }
        controller.message("Connect to server, uid=" + liveParam.getUid() + " ,expass=***");

        this.liveParam = liveParam;
        // The stream name is appended with a slash added if needed: "base" or "base/" with stream
        // "s1" both become "base/s1".
        if (!TextUtils.isEmpty(this.liveParam.getRtmpAddr())) {
            if (!this.liveParam.getRtmpAddr().endsWith("/")) {
                this.liveParam.setRtmpAddr(this.liveParam.getRtmpAddr() + "/");
            }
            this.liveParam.setRtmpAddr(this.liveParam.getRtmpAddr() + this.liveParam.getStreamName());
        }
        // Restarts the frame-rate window at the first encoded frame.
        this.lastFpsTimeSec = 0;
        // Must be true before reconnect, since the recovery paths check it.
        this.isWorking.set(true);
        reconnect();
    }

    @Override
    public void release() {
        // Base release first, then stopPublishing, which ends in disconnect(0).
        super.release();
        controller.message(String.format("%s.release [start].", TAG));
        stopPublishing();
        controller.message(String.format("%s.release [end].", TAG));
    }

    /**
     * 停止视频推流
     */
    public synchronized void stopPublishing() {
        controller.message("stopPublishing [start]");
        stopVideoPublish();
        // Code 0 marks a requested stop in the disconnect notification.
        disconnect(0);
        controller.message("stopPublishing [end]");
    }

    public boolean isConnected() {
        return connectState == V6ConnectState.CONNECT_STATE_CONNECTED;
    }

    public final void disconnect(int code) {
        controller.message("disconnect:" + code);

        // Listeners go first so no frames or audio arrive during teardown.
        controller.unregisterEngineFrameListener(this);
        controller.unregisterAudioAvailableListener(this);
        //停止图片合成
        controller.runOnGLSyncThread(() -> {
            controller.mSceneController.destroyScene(V6RenderSceneType.V6_SCENE_OUTPUT.getScene());
            controller.mEngineController.destroyScene(V6RenderSceneType.V6_SCENE_OUTPUT.getScene());
        });

        // 标记停止工作
        this.isWorking.set(false);
        //停止线程
        encodeThread.cancelAll();
        // After isWorking is cleared and encodeThread.cancelAll runs, retryCount resets so the
        // next startLive gets all MAX_RETRY_COUNT attempts.
        this.retryCount = 0;
        // 抛出异常消息
        this.controller.mEventController.notifyDisconnect(code);
    }

    /**
     * 当视频流推送接连接成功时
     *
     * @param stream url
     */
    public void onStreamPublished(String stream) {
        // Reports h264 when no encoder exists.
        String type = "h264";
        synchronized (lock) {
            if (videoEncoder != null) {
                type = videoEncoder.getEncoderType();
            }
        }
        controller.message("onStreamPublishedCallback:%s, type:%s", stream, type);
        controller.mEventController.notifyStreamPublished(stream, type);
    }

    // 当连接成功时
    public void onConnectCallback(int error) {
        boolean iswork = isWorking.get();
        controller.message("onConnectCallback in java: " + error + ",isWork:" + iswork);
        // The error argument is only logged; any callback while working marks the stream
        // CONNECTED, which opens onFrameAvailable and encodeFrame.
        if (iswork) {
            //修改标记位
            this.connectState = V6ConnectState.CONNECT_STATE_CONNECTED;
            this.controller.mEventController.notifyConnect();
        } else {
            controller.message("recv connect callback when stopped");
        }
    }

    public void sendFrame(V6DeliverFrame frame) {
        controller.mEngineController.sendVideoFrame("SN_CAMERASCENE", frame);
    }

    /**
     * The encoder restarted its stream (new output format): the last frame is pushed through
     * again so the stream carries a frame encoded with the new configuration. Called on the
     * encode thread, so it takes no lock that stopVideoCodecs holds while joining that thread.
     */
    public void onRequestKeyFrame() {
        HardwareVideoEncoder encoder = videoEncoder;
        if (encoder != null) {
            encoder.forceKeyFrame(0, false);
        }
    }

    /**
     * 参数动态调整
     */
    public void setEncoderOption(int optionType, boolean enable) {
        synchronized (lock) {
            if (videoEncoder != null) {
                // Option type and flag go straight to the encoder's forceKeyFrame; without an
                // encoder this does nothing.
                videoEncoder.forceKeyFrame(optionType, enable);
            }
        }
    }

    public void scheduleRetry() {
        // retryTask runs on encodeThread, not on the caller's thread.
        encodeThread.post(this.retryTask);
    }

    /**
     * 重置码率
     */
    public void resetBitrate() {
        // Reapplies liveParam's bitrate only while connected.
        if (isConnected()) {
            controller.message("reset encoder bitrate:" + getVideoBitrate());
            setBitrate(getVideoBitrate());
        }
    }

    /**
     * 设置编码码率，实时生效
     *
     * @param bitrate 输入视频码率
     */
    public void setBitrate(final int bitrate) {
        // Zero is ignored, which also covers getVideoBitrate returning 0 without liveParam.
        if (bitrate == 0) return;
        applyBitrate(bitrate);
    }

    /**
     * 错误回调
     */
    public void stopPublishWithCode(final int code) {
        controller.message("stopPublishWithCode:%d", code);
        // Only the codecs stop; connectState and isWorking stay as they are, so frames keep
        // arriving and return true at encodeFrame's null check.
        encodeThread.post(() -> {
            stopVideoCodecs();
            this.controller.mEventController.notifyError(code, "stopPublishWithCode");
        });
    }

    public int getVideoWidth() {
        // These getters return 0 until liveParam is set.
        if (liveParam == null) return 0;
        return this.liveParam.getVideoWidth();
    }

    public int getVideoHeight() {
        if (liveParam == null) return 0;
        return this.liveParam.getVideoHeight();
    }

    public int getVideoBitrate() {
        if (liveParam == null) return 0;
        return this.liveParam.getVideoBitrate();
    }

    public final void applyBitrate(final int bitrate) {
        synchronized (lock) {
            // 按照指定入参，设置视频的码率
            if (videoEncoder != null) {
                videoEncoder.updateBitrate(bitrate);
            }
        }
    }

    /**
     * 编码视频帧
     *
     * @param frame 视频帧数据
     * @return success
     */
    public boolean encodeFrame(V6ExternalVideoFrame frame) {
        // Frames before onConnectCallback are rejected and not counted.
        if (!isConnected()) return false;
        // FPS统计
        frameCount++;
        if (lastFpsTimeSec == 0) {
            lastFpsTimeSec = System.currentTimeMillis() / 1000;
        }
        long time = System.currentTimeMillis() / 1000;
        // The window closes on the first frame at least 3 whole seconds after it opened, so sparse
        // frames stretch it.
        if (time - lastFpsTimeSec >= STAT_INTERVAL_SECONDS) {
            lastFpsTimeSec = time;
            long fps = frameCount / STAT_INTERVAL_SECONDS;
            // Uses the raw count: 60 frames give fps 20 and no report; 21 frames give fps 7 and a
            // -103 "faild fps:7" report.
            if (frameCount < 22) {
                this.controller.mEventController.notifyErrorFormatted(-103, "faild fps:%d", (int) fps);
            }
            // 重置计数器
            frameCount = 0;
        }
        synchronized (lock) {
            // 向编码器队列提交渲染图像的数据帧
            if (videoEncoder == null || frame == null) {
                controller.message("mVideoEncode or frame is null");
                // A missing encoder or frame returns true, so it counts as success rather than
                // failure.
                return true;
            }
            return videoEncoder.encodeExternalFrame(frame);
        }
    }

    @Override
    public void onFrameAvailable(String sceneName, EGLContext eglContext, int textureId, int width, int height, int mode) {
        if (isConnected() && isCurrentScene(sceneName)) { //filter
            // Marked as a 2D texture with stride equal to width and the scene controller's EGL
            // context, not the eglContext argument; encodeFrame's result is discarded.
            V6ExternalVideoFrame frame = new V6ExternalVideoFrame();
            frame.timeStamp = System.currentTimeMillis();
            frame.stride = width;
            frame.height = height;
            frame.format = V6FrameType.V6_FORMAT_TEXTURE_2D;
            frame.textureID = textureId;
            frame.eglContext14 = controller.mSceneController.getEglContext();
            encodeFrame(frame);
        }
    }

    @Override
    public void onAudioAvailable(ByteBuffer data, int size) {
        // Sent for the fixed scene SN_CAMERASCENE with no connection check; this listener is
        // registered only in startPublishing and removed in disconnect.
        controller.mEngineController.sendAudioData("SN_CAMERASCENE", data, size);
    }

    public final boolean isCurrentScene(String sceneName) {
        // An empty name on either side never matches.
        if (TextUtils.isEmpty(this.sceneName) || TextUtils.isEmpty(sceneName)) {
            return false;
        }
        return this.sceneName.equals(sceneName);
    }
}
