/*
 * Wraps the shared TRTCCloud instance so one object can publish a custom-texture video stream and
 * play remote streams in a live-scene room. Requests to publish, play or enable sound levels
 * either act at once when mIsLoginRoom is set, or go into mActionQueue under mLoginLock while
 * enterRoom is posted to the background HandlerThreadWorker. The on... methods take the SDK's
 * room, video and volume events, and onTRTCEnterRoom either drains the queue on success or posts a
 * new entry attempt on failure. initContext has to run first because it creates trtcCloud and the
 * worker thread, and unInitSDK tears both down again.
 */
package com.v6.core.sdk.rtc;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudDef.TRTCAudioVolumeEvaluateParams;
import com.tencent.trtc.TRTCCloudDef.TRTCParams;
import com.tencent.trtc.TRTCCloudDef.TRTCRenderParams;
import com.tencent.trtc.TRTCCloudDef.TRTCTexture;
import com.tencent.trtc.TRTCCloudDef.TRTCVideoFrame;
import com.tencent.trtc.TRTCCloudDef.TRTCVolumeInfo;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCCloudListener.TRTCLogListener;
import com.v6.core.sdk.PendingAction;
import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.constants.V6FrameType;
import com.v6.core.sdk.HandlerThreadWorker;
import com.v6.core.sdk.UserSigGenerator;
import com.v6.core.sdk.AbstractMixStreamer;
import com.v6.core.sdk.StreamReporter;
import com.v6.core.sdk.listener.V6MVideoSoundLevelCallback;
import com.v6.core.sdk.listener.V6ManyVideoCallback;
import com.v6.core.sdk.ImageParam;
import com.v6.core.sdk.VideoConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;

/**
 * Room state lives in two volatile flags: mIsLogging means an entry request was sent with no
 * result yet, and mIsLoginRoom means the last entry succeeded and no exit event has arrived since.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class TRTCCloudManyManager extends AbstractMixStreamer {
    public static final String TAG = "TRTCCloud";

    //本地默认的 SDKAppID
    private static final int LOCAL_SDK_APP_ID = 0;

    /**
     * Holds the last callback given to setSoundLevelEnable; onUserVoiceVolume reports to it and
     * reports nothing while it is null.
     */
    private V6MVideoSoundLevelCallback soundLevelCallback;
    /**
     * Runs room entry, drained actions and most callbacks off the caller's thread; it is null
     * before initContext and after unInitSDK.
     */
    private HandlerThreadWorker mBackgroundHandler;
    private Context mApplicationContext;
    private final StreamReporter mReportApi;
    /**
     * A single-permit lock around mActionQueue; onTRTCEnterRoom is not synchronized, so this
     * semaphore, not the monitor, orders its drain against startPublish, startPlay and
     * setSoundLevelEnable.
     */
    private final Semaphore mLoginLock = new Semaphore(1);
    /**
     * Set by each startPublish call; a failed entry retries with this config before falling back
     * to mLoginConfig.
     */
    private VideoConfig mPublishConfig;
    private VideoConfig mLoginConfig;
    private V6ManyVideoCallback mVideoCallback;
    /**
     * Always the config uid with a "v" prefix, e.g. uid 42 gives "v42"; onFirstVideoFrame strips
     * the prefix and setPlayVolume adds it back.
     */
    private String mUid;
    private String mChannelID;
    private String mEncodeType;
    /**
     * True only when sharedInstance returned non-null; setSoundLevelEnable uses it to choose
     * between applying at once and queuing.
     */
    private volatile boolean mIsInitSucced;
    private TRTCCloud trtcCloud;

    /**
     * Maps a stream id to an ImageParam whose payload is the TXCloudVideoView; a queued play runs
     * only if its id is still here when the queue is drained.
     */
    private final HashMap<String, ImageParam> mStreamInfoMap;//播放流
    /**
     * Used first in, first out: add appends at the tail and pop takes from the head, so queued
     * actions run in request order.
     */
    private final Deque<PendingAction> mActionQueue;//推拉流的动作列表
    private String mThisClass;
    private volatile boolean mIsLogging = false;
    private volatile boolean mIsLoginRoom = false;

    //有视频的远端用户
    private final List<String> mRemoteUserIdList = new ArrayList<>();

    /**
     * Encoding defaults to "h264"; trtcCloud and the worker stay null until initContext.
     */
    public TRTCCloudManyManager() {
        super();
        mActionQueue = new ArrayDeque<>();
        mStreamInfoMap = new HashMap<>();
        mReportApi = StreamReporter.getInstance();
        mEncodeType = "h264";
    }

    @Override
    public Context getContext() {
        return mApplicationContext;
    }

    @Override
    public String getUID() {
        return mUid;
    }

    /**
     * Sends each SDK log line through printLog, so it reaches onDisplayLog once a callback is set;
     * unInitSDK detaches it with setLogListener(null).
     */
    public static class LogListener extends TRTCLogListener {
        public final TRTCCloudManyManager manager;

        public LogListener(TRTCCloudManyManager manager) {
            this.manager = manager;
        }

        @Override
        public void onLog(String log, int level, String module) {
            manager.printLog("TRTCSDK: onLog:" + log + " level:" + level + " module:" + module);
        }
    }

    /**
     * Returns whether the shared instance was obtained; the log listener, context and worker are
     * set up in either case.
     */
    public boolean initContext(Application application) {
        trtcCloud = TRTCCloud.sharedInstance(application);
        if (trtcCloud != null)
            mIsInitSucced = true;
        TRTCCloud.setLogListener(new LogListener(this));
        mApplicationContext = application.getApplicationContext();
        // Stores the object's string form so startPublish and startPlay logs can tell instances
        // apart.
        mThisClass = toString();
        mBackgroundHandler = new HandlerThreadWorker("TRTCManyManagerAsynsThread");
        return mIsInitSucced;
    }

    /**
     * Stops remote views and local audio before exiting; mIsLoginRoom is only cleared later, by
     * onTRTCExitRoom.
     */
    public void logoutRoom() {
        printLog("logoutRoom");
        if (trtcCloud != null) {
            trtcCloud.stopAllRemoteView();
            trtcCloud.stopLocalAudio();
            trtcCloud.exitRoom();
        }
    }

    /**
     * Does nothing when called before initContext.
     */
    public void setTRTCListener(TRTCCloudListener trtcListener) {
        if (trtcCloud != null) {
            trtcCloud.setListener(trtcListener);
        }
    }

    /**
     * Builds TRTCParams from config and records uid, channel and config; waitLoginCallback true
     * sends the request even while mIsLogging is set, as the retry path in onTRTCEnterRoom does.
     */
    private void enterRoom(final VideoConfig config, boolean waitLoginCallback) {
        printLog(String.format("loginRoom threadName:%s, config:%s", Thread.currentThread().getName(), config));
        // The reporter is keyed by the raw uid, before the "v" prefix is added.
        mReportApi.init(mApplicationContext, config.uid);
        mReportApi.initAppInfo(mApplicationContext);
        mUid = "v" + config.uid;
        mChannelID = config.channelID;
        mLoginConfig = config;
        TRTCParams trtcParams = new TRTCParams();
        trtcParams.userId = mUid;
        // With intRoomId a channel id "1234" becomes roomId 1234; otherwise strRoomId keeps the
        // channel string as given.
        if (config.intRoomId) {
            trtcParams.roomId = Integer.parseInt(mChannelID);
        } else {
            trtcParams.strRoomId = mChannelID;
        }
        String usesig;
        // A non-empty server token is used as the signature; otherwise one is generated locally
        // from the prefixed uid.
        if (!(config.tokenInfo == null || TextUtils.isEmpty(config.tokenInfo.token))) {
            printLog("loginRoom use token from server");
            usesig = config.tokenInfo.token;
        } else {
            //传入用户Id，生成usersig
            usesig = UserSigGenerator.generate(mUid);
            printLog("loginRoom GenerateUserSig");
        }
        trtcParams.userSig = usesig;
        getAppId(config, trtcParams);
        // Role 2 maps to the SDK audience role 21; every other role maps to the anchor role 20.
        if (config.role == 2) {
            trtcParams.role = 21;
        } else {
            trtcParams.role = 20;
        }
        mReportApi.startDaemonThread(mChannelID);
        // A second request while one is pending only logs, so the pending result alone decides
        // what happens next.
        if (!mIsLogging || waitLoginCallback) {
            //直播模式
            trtcCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
            printLog(String.format("trtcCloud. start  enterRoom: %s enter to room %s", mUid, mChannelID));
            mIsLogging = true;
        } else {
            printLog("wait TRTC enterRoom...");
        }
    }

    /**
     * Writes the app id into trtcParams; e.g. an appId "abc" throws NumberFormatException, is
     * logged, and leaves LOCAL_SDK_APP_ID in place.
     */
    private void getAppId(VideoConfig config, TRTCParams trtcParams) {
        int appid = LOCAL_SDK_APP_ID;
        if (!(config.tokenInfo == null || TextUtils.isEmpty(config.tokenInfo.appId))) {
            try {
                printLog("loginRoom use appId from server:" + config.tokenInfo.appId);
                appid = Integer.parseInt(config.tokenInfo.appId);
            } catch (NumberFormatException e) {
                printLog("loginRoom use appId from server error:" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            printLog("loginRoom use appId from local:" + LOCAL_SDK_APP_ID);
        }
        trtcParams.sdkAppId = appid;
    }

    public void setEncodeType(String type) {
        mEncodeType = type;
    }

    /**
     * Replaces non-positive fields with defaults before the experimental call; e.g. width 0,
     * height 1280, bitrate -1, fps 30 sends 360, 1280, 1000, 30, with minVideoBitrate and
     * streamType fixed at 0.
     */
    private void setupTRTCLiveConfig(VideoConfig liveConfig) {
        //设置主播视频编码参数
        int videowidth = liveConfig.width;
        if (liveConfig.width <= 0) {
            videowidth = 360;
        }
        int videoHeight = liveConfig.height;
        if (liveConfig.height <= 0) {
            videoHeight = 640;
        }
        int videoBitrate = liveConfig.bitrate;
        if (liveConfig.bitrate <= 0) {
            videoBitrate = 1000;
        }
        int videoFps = liveConfig.fps;
        if (liveConfig.fps <= 0) {
            videoFps = 15;
        }

        // Locale.US keeps the %d digits ASCII, so the JSON stays parseable under locales with
        // other numerals.
        String jsonParams = String.format(Locale.US,
                "{\"api\":\"setVideoEncodeParamEx\",\"params\":{\"videoWidth\":%d,\"videoHeight\":%d,\"videoBitrate\":%d,\"minVideoBitrate\":%d,\"videoFps\":%d,\"streamType\":%d}}",
                videowidth,
                videoHeight,
                videoBitrate,
                0,
                videoFps,
                0);
        printLog("setupTRTCLiveConfig " + jsonParams);
        trtcCloud.callExperimentalAPI(jsonParams);
    }

    /**
     * The stream id doubles as the remote user id for render parameters and startRemoteView; the
     * big stream is always chosen, then event 2005 is reported.
     */
    private void startPlayInternal(final String streamId, TXCloudVideoView player) {
        printLog("startPlayInternal + " + streamId);

        // An empty id returns before any SDK call or report.
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        TRTCRenderParams renderParams = new TRTCRenderParams();
        renderParams.fillMode = 0;
        trtcCloud.setRemoteRenderParams(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);
        trtcCloud.startRemoteView(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, player);
        mReportApi.report(2005, mChannelID, mReportApi.buildStreamJson(streamId));
    }

    /**
     * Video comes only from custom capture, fed by pushExternalVideoFrame; encoder settings are
     * applied only while in the room, then event 2003 is reported and onStreamPublished(0) fires
     * on the calling thread.
     */
    private void startPublishInternal(VideoConfig config) {
        if (trtcCloud != null) {
            trtcCloud.enableCustomVideoCapture(0, true);//启动自定义模式
            trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
            trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);

            if (mIsLoginRoom) {
                if (config != null) {
                    setupTRTCLiveConfig(config);
                }
            }

            mReportApi.report(2003,
                    mChannelID,
                    mReportApi.buildStreamJson(config.streamID));
            mReportApi.setPublishing(true);
            if (mVideoCallback != null) {
                mVideoCallback.onStreamPublished(0);
            }
        }
    }

    /**
     * Stops the big-stream view and drops the stream from the reporter before reporting event
     * 2006.
     */
    private void stopPlayInternal(final String streamId) {
        if (trtcCloud != null) {
            trtcCloud.stopRemoteView(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            mReportApi.removePlayStream(streamId);
            mReportApi.report(2006, mChannelID, mReportApi.buildStreamJson(streamId));
        }
    }

    private void updateMonitorSoundLevelState(boolean enable, TRTCAudioVolumeEvaluateParams params) {
        if (trtcCloud != null) {
            trtcCloud.enableAudioVolumeEvaluation(enable, params);
        }
    }

    /**
     * false mutes the local audio stream via muteLocalAudio rather than stopping capture.
     */
    public void enableMic(boolean enable) {
        if (trtcCloud != null) {
            trtcCloud.muteLocalAudio(!enable);
        }
    }

    /**
     * Strips one leading "v" so the callback gets the uid the app used, e.g. "v42" gives "42"; an
     * empty id or no callback gives no event.
     */
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {

        printLog("onRecvRemoteVideoFirstFrame:" + userId);
        if (mVideoCallback == null) return;

        if (!TextUtils.isEmpty(userId)) {
            if (userId.startsWith("v")) {
                userId = userId.substring(1);
            }
            printLog("onRecvRemoteVideoFirstFrame callback:" + userId);
            mVideoCallback.onRecvFirstVideo(userId);
        }
    }

    /**
     * Entry succeeds only when elapsed is positive; any other value retries entry on the
     * background thread with mPublishConfig (or the last entry config when there is none) and
     * waitLoginCallback set. mIsLogging is cleared first
     * in both branches, so later entry requests are no longer held back.
     */
    public void onTRTCEnterRoom(long elapsed) {
        mIsLogging = false;
        if (elapsed > 0) {
            mIsLoginRoom = true;
            printLog("onTRTCEnterRoom successed");
            // Posted rather than called, so onLoginComplete runs on the worker ahead of the queued
            // actions posted below.
            mBackgroundHandler.post(() -> {
                if (mVideoCallback != null)
                    mVideoCallback.onLoginComplete(mChannelID, null);
            });
            mReportApi.report(2001, mChannelID, "{}");
            // Uninterruptible so the drain cannot be skipped; it waits for any public request that
            // currently holds the lock.
            mLoginLock.acquireUninterruptibly();
            try {
            while (!mActionQueue.isEmpty()) {
                PendingAction action = mActionQueue.pop();
                if (null != action) {
                    // Each action becomes its own worker task, so they run in queue order after
                    // this method returns.
                    mBackgroundHandler.post(() -> {
                        switch (action.actionId) {
                            case PendingAction.TYPE_PUBLISH:
                                printLog("login successed publish:" + action.value);
                                // Uses mPublishConfig as it is when the task runs; action.value is
                                // only logged.
                                startPublishInternal(mPublishConfig);
                                break;
                            case PendingAction.TYPE_PLAY:
                                final String streamId = action.value;
                                // A play whose stream stopPlay removed before entry completed is
                                // dropped here.
                                if (TextUtils.isEmpty(streamId) || !mStreamInfoMap.containsKey(streamId)) {

                                    printLog("login successed play faild:" + action.value);
                                    return;

                                }
                                final ImageParam params = mStreamInfoMap.get(streamId);
                                if (params != null) {
                                    printLog("login successed play:" + streamId);
                                    startPlayInternal(streamId, (TXCloudVideoView) params.payload);
                                    params.mirrored = true;
                                }
                                break;
                            case PendingAction.TYPE_SOUND_LEVEL:
                                // Applies the queued sound-level state now that the SDK is ready.
                                setSoundLevelEnable(action.enabled, action.soundLevelCallback);
                                break;
                            default:
                                break;
                        }
                    });
                }
            }
            } finally {
                mLoginLock.release();
            }

            runWithWaitList();

        } else {
            mIsLoginRoom = false;
            printLog("onTRTCEnterRoom failed:" + elapsed);
            printLog("try relogin");
            // Retries on the worker with waitLoginCallback true, so entry is re-sent even if
            // another request set mIsLogging meanwhile.
            mBackgroundHandler.post(() -> {
                printLog("try relogin asyns [start].");
                enterRoom(mPublishConfig != null ? mPublishConfig : mLoginConfig, true);
                printLog("try relogin asyns [end].");
            });
        }
    }

    public void onTRTCError(int errCode, String errMsg, Bundle extraInfo) {
        printLog("onTRTCError:" + errCode + " errMsg:" + errMsg);
    }

    /**
     * Clears the in-room flag, so later publish and play requests queue again and trigger a new
     * entry.
     */
    public void onTRTCExitRoom(int reason) {
        printLog("onTRTCExitRoom:" + reason);
        mIsLoginRoom = false;
    }

    /**
     * indexOf gives -1 when absent, so adds never duplicate; remove(int) removes by position, not
     * by object.
     */
    public void onUserVideoAvailable(String userId, boolean available) {
        printLog("onUserVideoAvailable userId:" + userId + " available:" + available);
        int index = mRemoteUserIdList.indexOf(userId);
        if (available) {
            if (index == -1) {
                mRemoteUserIdList.add(userId);
            }
        } else {
            if (index != -1) {
                mRemoteUserIdList.remove(index);
            }
        }
    }

    /**
     * Sends the line to the callback on the caller's thread when one is set, else to logcat.
     */
    @Override
    public void printLog(String log) {
        if (mVideoCallback != null) {
            mVideoCallback.onDisplayLog("TRTCCloud", log);
        } else {
            Log.d("TRTCCloud", "printLog: " + log);
        }
    }


    /**
     * 开始推流,需要streamID的json
     */
    public synchronized boolean startPublish(final String json) {
        try {
            printLog(String.format("startPublish threadName:%s,addr:%s,config:%s",
                    Thread.currentThread().getName(),
                    mThisClass,
                    json));
            mLoginLock.acquire();
            mPublishConfig = VideoConfig.fromJson(json);
            if (mPublishConfig.isComplete()) {
                if (!mIsLoginRoom) {
                    printLog("startPublish not login room");
                    mActionQueue.add(new PendingAction(PendingAction.TYPE_PUBLISH, mPublishConfig.streamID));
                    if (!mIsLogging) {
                        mBackgroundHandler.post(() -> {
                            printLog("asyncs startPublish loginRoom [start].");
                            enterRoom(mPublishConfig, false);
                            printLog("asyncs startPublish loginRoom [end].");
                        });
                    }

                } else {
                    printLog("start publish");
                    startPublishInternal(mPublishConfig);
                }
                return true;
            } else {
                // An incomplete config posts onStreamPublished(-100) to the worker and returns
                // false.
                printLog("TRTCCloudManyManager json is valid");
                if (mVideoCallback != null) {
                    mBackgroundHandler.post(() -> {
                        printLog("asyncs onStreamPublished -100 [start].");
                        mVideoCallback.onStreamPublished(-100);
                        printLog("asyncs onStreamPublished -100 [end].");
                    });
                }
                return false;
            }
        } catch (Exception e) {
            printLog("TRTCManyManager startPublish faild:" + e.getMessage());
            return false;
        } finally {
            mLoginLock.release();
        }
    }

    /**
     * Disables custom capture and local audio, then reports event 2004 for the last publish
     * config; an exception there is only logged, and the reporter is marked not publishing in
     * every case.
     */
    public synchronized void stopPublish() {
        try {
            printLog("stopPublish");
            if (trtcCloud != null) {
                trtcCloud.enableCustomVideoCapture(0, false);
                trtcCloud.stopLocalAudio();
            }
            mReportApi.report(
                    2004,
                    mChannelID,
                    mReportApi.buildStreamJson(mPublishConfig.streamID));
            printLog("stopPublish done");
        } catch (Exception e) {
            printLog("stopPublish faild:" + e.getLocalizedMessage());
        }
        mReportApi.setPublishing(false);
    }

    /**
     * Wraps the texture in a TRTCVideoFrame, taking width from the frame's stride, pixel format 2
     * for V6_FORMAT_TEXTURE_2D and 3 otherwise; encoder rotation 180 and mirroring are set again
     * on every frame.
     */
    public void pushExternalVideoFrame(V6ExternalVideoFrame v6ExternalVideoFrame) {
        if (trtcCloud != null) {
            TRTCVideoFrame trtcVideoFrame = new TRTCVideoFrame();
            trtcVideoFrame.texture = new TRTCTexture();
            trtcVideoFrame.texture.textureId = v6ExternalVideoFrame.textureID;
            trtcVideoFrame.texture.eglContext14 = v6ExternalVideoFrame.eglContext14;
            trtcVideoFrame.width = v6ExternalVideoFrame.stride;
            trtcVideoFrame.height = v6ExternalVideoFrame.height;
            trtcVideoFrame.pixelFormat = v6ExternalVideoFrame.format == V6FrameType.V6_FORMAT_TEXTURE_2D ? 2 : 3;
            trtcVideoFrame.bufferType = TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE;
            trtcVideoFrame.timestamp = v6ExternalVideoFrame.timeStamp;
            trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_180);
            trtcCloud.setVideoEncoderMirror(true);
            trtcCloud.sendCustomVideoData(0, trtcVideoFrame);
        }
    }

    /**
     * 开始播放视频
     */
    public synchronized boolean startPlay(final String json, final TXCloudVideoView player) {
        try {
            printLog(String.format("startPlay threadName:%s, addr:%s, config:%s",
                    Thread.currentThread().getName(),
                    mThisClass,
                    json));
            mLoginLock.acquire();
            final VideoConfig config = VideoConfig.fromJson(json);
            if (config.isComplete()) {
                ImageParam param = new ImageParam();
                param.payload = player;
                param.key = config.streamID;
                mStreamInfoMap.put(param.key, param);
                printLog("startPlay:" + config.streamID);
                if (!mIsLoginRoom) {
                    printLog("startPlay not login " + config.streamID);
                    mActionQueue.add(new PendingAction(PendingAction.TYPE_PLAY, config.streamID));
                    mBackgroundHandler.post(() -> {
                        printLog("asyns login room by play [start].");
                        enterRoom(config, false);
                        printLog("asyns login room by play [end].");
                    });

                } else {
                    printLog("startPlay start:" + config.streamID);
                    startPlayInternal(config.streamID, player);
                }
                printLog("startPlay end");
                return true;
            }
            //json不完整发送-101
            printLog("startPlay play config valid");
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    printLog("onStreamPlayed -101 callback [start]");
                    // The failure callback names config.targetUID, or "0" when that is empty.
                    String playerID = !TextUtils.isEmpty(config.targetUID) ? config.targetUID : "0";
                    if (mVideoCallback != null)
                        mVideoCallback.onStreamPlayed(playerID, -101);
                    printLog("onStreamPlayed -101 callback [end]");
                }
            });
            return false;

        } catch (Exception e) {
            return false;
        } finally {
            mLoginLock.release();
        }
    }


    /**
     * Returns true even when nothing was applied because the room is not yet entered; false comes
     * only from an exception.
     */
    public synchronized boolean setupLiveConfig(final String config) {
        try {
            printLog("setupLiveConfig + " + config);
            VideoConfig liveConfig = VideoConfig.parseEncodingParams(config);
            if (mIsLoginRoom) {
                if (liveConfig != null) {
                    setupTRTCLiveConfig(liveConfig);
                }

            }
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * 停止播放视频
     */
    public void stopPlay(final String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        synchronized (this) {
            mStreamInfoMap.remove(streamId);
        }
        mBackgroundHandler.post(() -> stopPlayInternal(streamId));
    }

    /**
     * 设置回调
     */
    public void setCallback(V6ManyVideoCallback callback) {
        mVideoCallback = callback;
    }

    /**
     * 设置视频播放音量。
     *
     * @param uid  目标用户 ID。
     * @param vol  音量大小。
     */
    public void setPlayVolume(String uid, int vol) {
        String thisUID = "v" + uid;
        if (trtcCloud != null) {
            if (TextUtils.equals(thisUID, mUid)) {
                enableMic(vol > 0);
            } else {
                trtcCloud.setRemoteAudioVolume(thisUID, vol);
            }
        }
    }

    /**
     * The callback is stored in both branches; with the SDK ready it enables evaluation every 2000
     * ms with spectrum and VAD off, else it queues the request until a successful entry drains it.
     */
    public void setSoundLevelEnable(boolean enable, V6MVideoSoundLevelCallback soundLevelCallback) {
        this.soundLevelCallback = soundLevelCallback;
        if (mIsInitSucced) {
            TRTCAudioVolumeEvaluateParams audioParams = new TRTCAudioVolumeEvaluateParams();
            audioParams.enableSpectrumCalculation = false;
            audioParams.enableVadDetection = false;
            audioParams.interval = 2000;
            updateMonitorSoundLevelState(enable, audioParams);
            printLog("setSoundLevelEnable enable:" + enable);
        } else {
            try {
                printLog("add video sound action.");
                mLoginLock.acquire();
                PendingAction action = new PendingAction(PendingAction.TYPE_SOUND_LEVEL);
                action.enabled = enable;
                action.soundLevelCallback = soundLevelCallback;
                mActionQueue.add(action);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                mLoginLock.release();
            }
        }
    }

    /**
     * 释放SDK资源
     */
    public void unInitSDK() {
        logoutRoom();
        TRTCCloud.setLogListener(null);
        TRTCCloud.destroySharedInstance();
        trtcCloud = null;
        mApplicationContext = null;
        mBackgroundHandler.quitThread();
        mBackgroundHandler = null;
    }

    /**
     * An empty userId marks the local user and is reported under mUid with its "v" prefix; remote
     * ids pass through unchanged.
     */
    public void onUserVoiceVolume(ArrayList<TRTCVolumeInfo> userVolumes, int totalVolume) {
        if (soundLevelCallback != null) {
            for (TRTCVolumeInfo trtcVolumeInfo : userVolumes) {
                String uid = TextUtils.isEmpty(trtcVolumeInfo.userId) ? mUid : trtcVolumeInfo.userId;
                soundLevelCallback.onSoundLevel(uid, trtcVolumeInfo.volume);
            }
        }
    }
}
