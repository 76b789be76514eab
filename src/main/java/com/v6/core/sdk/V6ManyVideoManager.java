/*
 * Static facade over one RtcManyCloudApi handle for multi-user video, chosen by provider number: 0
 * builds ZegoVideoManager and 2, the default, builds V6TRTCCloudManyInstance. The handle is
 * created on first use, and initSDK must succeed on it before most calls act; until then they
 * return false, null or nothing. Changing provider or calling unInitSDK uninitializes and drops
 * the handle, so the next call builds a fresh one that needs initSDK again. All public methods but
 * getBuildVersion run under one shared lock.
 */
package com.v6.core.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.jni.NativeApi;
import com.v6.core.sdk.listener.V6MVideoSoundLevelCallback;
import com.v6.core.sdk.listener.V6ManyVideoCallback;
import com.v6.core.sdk.rtc.V6TRTCCloudManyInstance;

/**
 * 多人视频功能管理类
 */
public class V6ManyVideoManager {

    /**
     * Only ever 0 or 2: the initializer sets 2 and setRTCProvider accepts no other value, so the
     * switch below always creates a handle.
     */
    private static volatile int mRTCProvider = 2;
    /**
     * Null until first use and again after unInitSDK; it is created and cleared only while
     * mApiObjectLock is held.
     */
    private static volatile RtcManyCloudApi mManyHandle;
    private static final Object mApiObjectLock = new Object();
    /**
     * Passed to the handle's initSDK; true unless setRTCProvider set otherwise.
     */
    private static boolean mIsRelease = true;

    private static boolean mIsInitSDK = false;

    private static RtcManyCloudApi getManyHandleInstance() {
        if (mManyHandle == null) {
            switch (mRTCProvider) {
                case 0:
                    mManyHandle = new ZegoVideoManager();
                    break;
                case 2:
                    mManyHandle = new V6TRTCCloudManyInstance();
                    break;
            }
        }
        return mManyHandle;
    }

    /**
     * 设置引用的SDK
     *
     * @param rtcProvider RTC_TYPE
     */
    public static void setRTCProvider(int rtcProvider) {
        // Uses isRelease true; the nested lock is the same monitor, so re-entering it does not
        // block.
        synchronized (mApiObjectLock) {
            setRTCProvider(rtcProvider, true);
        }
    }

    /**
     * 设置引用的RTC SDK
     *
     * @param rtcProvider RTCType
     */
    public static void setRTCProvider(int rtcProvider, boolean isRelease) {
        synchronized (mApiObjectLock) {
            // These log calls go through getManyHandleInstance, so they build a handle for the
            // current provider if none exists; unInitSDK below drops it again.
            if (getManyHandleInstance() != null) {
                getManyHandleInstance().printLog("[api] call setRTCProvider:" + rtcProvider + ",isRelease:" + isRelease);
            }
            // Any other value, e.g. 1, is only logged and changes nothing.
            if (rtcProvider == 0 || rtcProvider == 2) {
                if (getManyHandleInstance() != null) {
                    getManyHandleInstance().printLog("setRTCProvider old:%d" + mRTCProvider + ",new:" + rtcProvider + ",isRelease:" + isRelease);
                }
                // Runs before the provider changes so the old handle is shut down; e.g. switching
                // from 2 to 0 uninitializes the TRTC handle and clears mIsInitSDK, and the next
                // call builds a Zego handle that needs initSDK again.
                unInitSDK();
                mRTCProvider = rtcProvider;
                mIsRelease = isRelease;
            }
        }
    }

    /**
     * 获取RTC provider
     *
     * @return int RTC_TYPE
     */
    public static int getRTCProvider() {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() != null) {
                getManyHandleInstance().printLog("[api] call getRTCProvider:" + mRTCProvider);
            }
            // Returns the stored number, which unInitSDK does not reset.
            return mRTCProvider;
        }
    }

    /**
     * 检测RTC SDK(provider)是否可用
     */
    public static boolean isRTCProviderConnected() {
        boolean isConnected;
        synchronized (mApiObjectLock) {
            // Reads the field directly instead of creating a handle, so this reports false until
            // some other call has built one, and again after unInitSDK.
            if (mManyHandle == null) {
                Log.e("V6ManySDK", "V6VideoManyHandle is null");
            }
            isConnected = mManyHandle != null;
        }
        return isConnected;
    }

    /**
     * 获取V6CoreSdk的版本
     */
    public static String getBuildVersion() {
        // Guards the native call: while V6CoreSdk is not loaded it returns a fixed message instead
        // of a version.
        if (!V6CoreSdk.hasInit()) {
            return "V6CoreSdk 未初始化";
        }
        return NativeApi.getVersion();
    }

    /**
     * 初始化资源
     *
     * @param application app
     * @param config      配置参数
     */
    public static boolean initSDK(Application application, String config) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null) {
                return false;
            }
            boolean res = false;
            getManyHandleInstance().printLog("[api] call initSDK :" + mRTCProvider);
            // Not skipped when already initialized, so a repeat call runs the handle's initSDK
            // again; a false result leaves mIsInitSDK unchanged.
            res = getManyHandleInstance().initSDK(application, config, mIsRelease);
            if (res) {
                mIsInitSDK = true;
            }
            return res;
        }
    }

    /**
     * 设置回调类
     */
    public static void setCallback(V6ManyVideoCallback callback) {
        // Needs no initSDK, unlike most methods, so it can be called beforehand.
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() != null) {
                getManyHandleInstance().setCallback(callback);
            }
        }
    }

    /**
     * 设置直播配置
     */
    public static boolean setupLiveConfig(String callback) {
        synchronized (mApiObjectLock) {
            // Typical guard: without a handle or a successful initSDK the call reports false.
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return false;
            }
            boolean res = getManyHandleInstance().setupLiveConfig(callback);
            return res;
        }
    }

    /**
     * 是否已连接
     */
    public static boolean isConnected() {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return false;
            }
            return getManyHandleInstance().isConnected();
        }
    }

    /**
     * 设置纯音频模式
     */
    public static void setAudioOnlyMode(boolean isAudioOnlyMode) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            getManyHandleInstance().setAudioOnlyMode(isAudioOnlyMode);
        }
    }


    /**
     * 设置encodeType
     *
     * @param encodeType 编码ID
     */
    public static void setEncodeType(String encodeType) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            getManyHandleInstance().setEncodeType(encodeType);
        }
    }

    /**
     * 打开或关闭MIC
     */
    public static void enableMic(boolean enable) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            getManyHandleInstance().enableMic(enable);
        }
    }

    /**
     * 开推流
     *
     * @param streamID 流ID
     */
    public static boolean startPublish(String streamID) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return false;
            }
            boolean res = getManyHandleInstance().startPublish(streamID);
            return res;
        }
    }

    /**
     * 停推流
     */
    public static void stopPublish() {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            getManyHandleInstance().stopPublish();
        }
    }

    /**
     * @param enable true 启用外部混流 false 关闭外部混流
     */
    public static void enableExternalMix(boolean enable) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            // Only forwards the switch; isEnableMix asks the handle for the current state rather
            // than caching it here.
            getManyHandleInstance().enableExternalMix(enable);
        }
    }

    /**
     * 外部混流判断
     */
    public static boolean isEnableMix() {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return false;
            }
            return getManyHandleInstance().isEnableMix();
        }
    }

    /**
     * 推外部视频源
     */
    public static void pushExternalVideoFrame(V6ExternalVideoFrame frame) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            // Frames are dropped silently before initSDK.
            getManyHandleInstance().pushExternalVideoFrame(frame);
        }
    }

    /**
     * 创建渲染View
     */
    public static View createRenderView(Context context) {
        synchronized (mApiObjectLock) {
            // Like createTextureView, this works before initSDK; of the three view factories only
            // createSurfaceView requires the init flag.
            if (getManyHandleInstance() != null) {
                return getManyHandleInstance().getRenderView(context);
            }
            return null;
        }
    }

    /**
     * 创建渲染View{@linkplain SurfaceView}
     */
    public static SurfaceView createSurfaceView(Context context) {
        synchronized (mApiObjectLock) {
            // Unlike the other two view factories, this one returns null until initSDK has
            // succeeded.
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return null;
            }
            return getManyHandleInstance().getSurfaceView(context);
        }
    }

    /**
     * 创建渲染View{@linkplain TextureView}
     */
    public static TextureView createTextureView(Context context) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() != null) {
                return getManyHandleInstance().getTextureView(context);
            }
            return null;
        }
    }


    /**
     * 开播放
     *
     * @param streamID   拉流ID
     * @param renderView 渲染View
     */
    public static boolean startPlay(String streamID, Object renderView) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return false;
            }
            // renderView is an Object passed to the handle unchanged; the create methods above
            // make View, SurfaceView or TextureView instances.
            boolean res = getManyHandleInstance().startPlay(streamID, renderView);
            return res;
        }
    }

    /**
     * 停拉流
     */
    public static void stopPlay(String streamID) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            getManyHandleInstance().stopPlay(streamID);
        }
    }

    /**
     * 卸载
     */
    public static void unInitSDK() {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() != null) {
                getManyHandleInstance().printLog("[api] call unInitSDK mIsInitSDK : " + mIsInitSDK);
            }
            // The handle's own unInitSDK runs only after a successful initSDK, but the flag and
            // handle are cleared in every case.
            if (getManyHandleInstance() != null && mIsInitSDK) {
                getManyHandleInstance().unInitSDK();
            }
            mIsInitSDK = false;
            // Dropping the handle makes the next call build a new one for whichever provider is
            // current at that time.
            mManyHandle = null;
        }
    }

    /**
     * 更新混流布局
     *
     * @param config 混流的布局
     */
    public static boolean updateMixStreamLayout(String config) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return false;
            }
            // updateMixStreamLayout and startMixStream both take a config string and return the
            // handle's boolean.
            boolean res = getManyHandleInstance().updateMixStreamLayout(config);
            return res;
        }
    }

    /**
     * @param mixConfig 开启混流配置
     */
    public static boolean startMixStream(String mixConfig) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return false;
            }
            boolean res = getManyHandleInstance().startMixStream(mixConfig);
            return res;
        }
    }

    /**
     * 关闭混流
     */
    public static void stopMixStream() {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            getManyHandleInstance().stopMixStream();
        }
    }

    /**
     * 退出房间
     */
    public static void logout() {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            // Leaves the room but keeps the handle and init flag; unInitSDK is the full teardown.
            getManyHandleInstance().logoutRoom();
        }
    }

    /**
     * 设置流播放音量
     *
     * @param volume   音量值
     */
    public static void setPlayVolume(String streamID, int volume) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            // Volume is applied per stream ID.
            getManyHandleInstance().setPlayVolume(streamID, volume);
        }
    }

    /**
     * 设置混流数据监听
     */
    public static void setMixStreamDataListener(MixStreamDataListener params) {
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            getManyHandleInstance().setMixStreamDataListener(params);
        }
    }

    /**
     * 设置音量回调
     */
    public static void setSoundLevelEnable(boolean enable,V6MVideoSoundLevelCallback callback){
        synchronized (mApiObjectLock) {
            if (getManyHandleInstance() == null || !mIsInitSDK) {
                return;
            }
            // enable and callback go together to the handle's setEnableSoundLevel.
            getManyHandleInstance().setEnableSoundLevel(enable, callback);
        }
    }
}
