// Stand-in for ZEGO LiveRoom (legacy zegoliveroom RTC engine), the RTC room a co-host link publishes in: init, the room
// login and the publish are accepted and reported successful, carrying no media; nothing is played.
package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * No native engine and no ZEGO service are available: calls are accepted, nothing is captured,
 * sent or played. The asynchronous results of init, the room login and the publish come back as
 * successes on the main thread, as from a reachable service.
 */
public class ZegoLiveRoom {
    /** The code of a successful result. */
    public static final int SUCCESS = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static SDKContext sdkContext;
    private static String userID;
    private static String userName;

    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback2 playerCallback;
    private IZegoRoomCallback roomCallback;
    private IZegoAudioRecordCallback2 audioRecordCallback;
    private ZegoAvConfig avConfig;

    /** What the app tells the engine about where it runs. */
    public interface SDKContext {
        String getSoFullPath();

        String getLogPath();

        Application getAppContext();
    }

    /** Stores the context; the native library it names is not loaded by this stand-in. */
    public static int setSDKContext(SDKContext context) {
        sdkContext = context;
        return 0;
    }

    public static void requireHardwareEncoder(boolean require) {
    }

    public static void requireHardwareDecoder(boolean require) {
    }

    /** No engine is present, so there is no engine version to report. */
    public static String version() {
        return "";
    }

    public static String version2() {
        return "";
    }

    public static boolean setUser(String id, String name) {
        userID = id;
        userName = name;
        return true;
    }

    /** Accepts the request; the result arrives as a success. */
    public boolean initSDK(long appID, byte[] signKey, final IZegoInitSDKCompletionCallback callback) {
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onInitSDK(SUCCESS);
                }
            });
        }
        return true;
    }

    public boolean unInitSDK() {
        MAIN.removeCallbacksAndMessages(null);
        return true;
    }

    /** Accepts the request; the login is reported successful, with no streams in the room yet. */
    public boolean loginRoom(String roomID, int role, final IZegoLoginCompletionCallback callback) {
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onLoginCompletion(SUCCESS, new ZegoStreamInfo[0]);
                }
            });
        }
        return true;
    }

    public boolean logoutRoom() {
        return true;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback2 callback) {
        playerCallback = callback;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoAudioRecordCallback(IZegoAudioRecordCallback2 callback) {
        audioRecordCallback = callback;
    }

    public void enableSelectedAudioRecord(ZegoAudioRecordConfig config) {
    }

    public void setLatencyMode(int mode) {
    }

    public void setAVConfig(ZegoAvConfig config) {
        avConfig = config;
    }

    public void setAppOrientation(int orientation) {
    }

    public void enableTrafficControl(int properties, boolean enable) {
    }

    /** No encoder is available without the engine. */
    public boolean isVideoEncoderSupported(int codecId) {
        return false;
    }

    public void enableH265EncodeFallback(boolean enable) {
    }

    public void setVideoCodecId(int codecId, int channelIndex) {
    }

    public void setAudioBitrate(int bitrate) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    /** Accepts the publish, carrying no media, and reports it published. */
    public boolean startPublishing(final String streamID, String title, int flag) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (publisherCallback != null) {
                    publisherCallback.onPublishStateUpdate(SUCCESS, streamID, new java.util.HashMap<String, Object>());
                }
            }
        });
        return true;
    }

    public void stopPublishing() {
    }

    /** Nothing can be played without a room connection. */
    public boolean startPlayingStream(String streamID, Object view) {
        return false;
    }

    public void stopPlayingStream(String streamID) {
    }

    public void setViewMode(int viewMode, String streamID) {
    }

    public void setPlayVolume(int volume, String streamID) {
    }

    public void enableMic(boolean enable) {
    }
}
