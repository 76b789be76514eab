/*
 * Declares the operations a multi-user video backend offers: SDK setup and teardown, publishing
 * the local stream with optional external frames and mixing, playing remote streams into views,
 * mix-stream layout, per-stream volume and sound-level reporting. Room events reach the caller
 * through the V6ManyVideoCallback passed to setCallback.
 */
package com.v6.core.sdk;

import android.app.Application;
import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.listener.V6MVideoSoundLevelCallback;
import com.v6.core.sdk.listener.V6ManyVideoCallback;

/**
 * One RTC backend of the multi-user video room (Zego or TRTC), as V6ManyVideoManager drives it.
 */
public interface RtcManyCloudApi {

    boolean initSDK(Application application, String config, boolean debug);

    void unInitSDK();

    void setCallback(V6ManyVideoCallback callback);

    boolean setupLiveConfig(String liveConfig);

    boolean isConnected();

    void setAudioOnlyMode(boolean audioOnly);

    void setEncodeType(String encodeType);

    void enableMic(boolean enable);

    boolean startPublish(String liveId);

    void stopPublish();

    void enableExternalMix(boolean enable);

    boolean isEnableMix();

    void pushExternalVideoFrame(V6ExternalVideoFrame frame);

    View getRenderView(Context context);

    SurfaceView getSurfaceView(Context context);

    TextureView getTextureView(Context context);

    /**
     * The view is typed Object, so whichever view the backend's getRenderView, getSurfaceView or
     * getTextureView returns can be passed in.
     */
    boolean startPlay(String playInfo, Object view);

    void stopPlay(String playInfo);

    /**
     * Takes a live-config string of the same type that setupLiveConfig takes.
     */
    boolean updateMixStreamLayout(String liveConfig);

    boolean startMixStream(String liveId);

    void stopMixStream();

    void logoutRoom();

    void setPlayVolume(String streamId, int volume);

    void setMixStreamDataListener(MixStreamDataListener listener);

    void setEnableSoundLevel(boolean enable, V6MVideoSoundLevelCallback callback);

    void printLog(String message);
}
