/*
 * Static facade over one RadioController for multi-user audio rooms, fetched lazily from
 * RadioTrtcHandlerImpl. initSDK must succeed first: it asks the controller whether it is available
 * for the given context and sets mIsInitSDK. Every other method returns without effect while that
 * flag is false or the controller is null. destroy releases the controller and clears the flag,
 * after which initSDK can run again.
 */
package com.v6.core.sdk;

import android.content.Context;

import com.v6.core.sdk.bean.ChannelKey;
import com.v6.core.sdk.bean.RadioMICBean;
import com.v6.core.sdk.listener.RadioHandlerCallBack;

import java.util.List;

public class V6ManyAudioManager {
    /**
     * Filled lazily from RadioTrtcHandlerImpl.getInstance(). destroy() clears it, so the next access
     * fetches the instance again.
     */
    private static RadioController manyAudioManager;
    /**
     * Held only by initSDK, around the availability check.
     */
    private static final Object mApiObjectLock = new Object();

    private static boolean mIsInitSDK = false;
    /**
     * Set from initSDK's sdkType on each call made while not yet initialized.
     */
    private static volatile int audioSdkType = 3;

    public static void registerCallBack(RadioHandlerCallBack callBack) {
        // Same guard as the other forwarding methods: before a successful initSDK, or after
        // destroy, the call is dropped silently.
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        getManyAudioManager().setCallBack(callBack);
    }

    private static RadioController getManyAudioManager() {
        if (manyAudioManager == null) {
            manyAudioManager = RadioTrtcHandlerImpl.getInstance();
        }
        return manyAudioManager;
    }

    public static boolean initSDK(Context context, int sdkType) {
        // Returns before recording sdkType, so once initialized a second call, e.g. with type 1
        // after 3, keeps the first type.
        if (mIsInitSDK) {
            return true;
        }
        audioSdkType = sdkType;
        synchronized (mApiObjectLock) {
            if (getManyAudioManager() == null) {
                return false;
            }
            // A false result leaves mIsInitSDK false, so a later call checks availability again.
            boolean res = getManyAudioManager().isAvailable(context);
            if (res) {
                mIsInitSDK = true;
            }
            return res;
        }
    }

    /**
     * 停止私麦推流
     */
    public static void stopPublishPrivateMic() {
        if (mIsInitSDK && getManyAudioManager() != null) {
            getManyAudioManager().stopPublishPrivateMic();
        }
    }


    /**
     * 是否收听PK对方房间的声音
     */
    public static void canListenPkOtherSideVolume(boolean can) {
        if (mIsInitSDK && getManyAudioManager() != null) {
            // The flag goes to onRemoteStateChanged unchanged.
            getManyAudioManager().onRemoteStateChanged(can);
        }
    }

    /**
     * 进入PK模式
     */
    public static void startPkMode() {
        if (mIsInitSDK && getManyAudioManager() != null) {
            // PK mode maps onto the controller's enableListening to enter it and reset to leave
            // it.
            getManyAudioManager().enableListening();
        }
    }

    /**
     * 退出PK模式
     */
    public static void stopPkMode() {
        if (mIsInitSDK && getManyAudioManager() != null) {
            getManyAudioManager().reset();
        }
    }

    /**
     * 释放单例
     */
    public static void destroy() {
        // Before initSDK succeeds this does nothing, and no controller is fetched.
        if (!mIsInitSDK) {
            return;
        }
        if (getManyAudioManager() != null) {
            getManyAudioManager().destroy();
            manyAudioManager = null;
        }
        // Cleared last, so a later initSDK fetches a new controller and checks availability again.
        mIsInitSDK = false;
    }

    public static void setChannelKey(ChannelKey channelKey) {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        getManyAudioManager().updateChannelKey(channelKey);
    }

    /**
     * PK设置对方房间ID
     */
    public static void setPkChannelKey(ChannelKey channelKey) {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        getManyAudioManager().setPkChannelKey(channelKey);
    }

    public static void startPublish(RadioMICBean myMICInfo, List<RadioMICBean> allMICInfo) {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        getManyAudioManager().startPublish(myMICInfo, allMICInfo);
    }

    public static void stopPublish(boolean enable) {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        getManyAudioManager().stopPublish(enable);
    }

    /**
     * 设置音效
     */
    public static void setSoundEnabled(boolean enable) {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        getManyAudioManager().setSoundEnabled(enable);
    }

    /**
     * 开关自己的麦克风，也就是上行音频流
     */
    public static void enableAudio(boolean enable) {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        // The flag is passed to setMicMute as is, with no inversion.
        getManyAudioManager().setMicMute(enable);
    }

    /**
     * 禁用所有远端音频流
     */
    public static void muteAllRemoteAudio(boolean mute) {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        getManyAudioManager().muteAllRemoteAudio(mute);
    }

    /**
     * 更新麦序列表
     */
    public static void updateExtraSource(List<RadioMICBean> allMICInfo) {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        // Hands the full list to the controller's updateOnlineList.
        getManyAudioManager().updateOnlineList(allMICInfo);
    }

    /**
     * 暂停音频
     */
    public static void pause() {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        getManyAudioManager().pause();
    }

    /**
     * 恢复音频
     */
    public static void resume() {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        getManyAudioManager().resume();
    }

    public static void enableAudioVolumeMonitor(boolean enable) {
        if (!mIsInitSDK || getManyAudioManager() == null) {
            return;
        }
        getManyAudioManager().enableAudioVolumeMonitor(enable);
    }
}
