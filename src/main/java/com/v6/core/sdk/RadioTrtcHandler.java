/*
 * Drives a TRTC voice room as a listener of the shared TRTCCloud. init creates the engine config
 * and registers this handler, setRadioChannelKey and setRole supply room and role, and joinChannel
 * enters the room; onEnterRoom then starts publishing for broadcasters. A sub-cloud created from
 * the main cloud enters a separate room as audience using pkChannelKey. The mute-all flag is
 * shared by both clouds and re-applied whenever either enters a room, and joined follows the main
 * room through the enter and exit callbacks.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.os.Bundle;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.v6.core.sdk.bean.ChannelKey;

public class RadioTrtcHandler extends TRTCCloudListener {
    public static final int ROLE_BROADCASTER = 1;
    public static final int ROLE_AUDIENCE = 2;

    public static final int MODE_LIVE = 1;
    public static final int MODE_RTC = 2;

    public static final int QUALITY_HIGH = 4;
    public static final int QUALITY_MEDIUM = 5;
    public static final int TIMEOUT_SHORT = 10;
    public static final int TIMEOUT_LONG = 11;
    public static final int TIMEOUT_MAX = 12;

    public Context context;

    public int role = -1;
    public EngineConfig engineConfig;
    public TRTCCloud mTRTCCloud;
    public TRTCCloud subCloud;
    public JoinState joinState = null;
    public ChannelKey channelKey;
    public ChannelKey pkChannelKey;
    public static final String TAG = "RadioTRTCHandler";
    public boolean joined = false;
    public boolean mMuteAllRemote = false;

    /**
     * Acts on the sub-cloud only; users in the main room are unaffected, and the call does nothing
     * until the sub-cloud exists.
     */
    public void muteRemoteAudioInternal(String uid, boolean muted) {
        if(subCloud != null) {
            LeveledLog.logDebug(TAG, "muteRemoteAudioInternal--userId=" + uid + "--mute=" + muted);
            subCloud.muteRemoteAudio(uid, muted);
        }
    }

    /**
     * 语音房间pk ，需要单独创建一个TRTCCloud实例
     */
    public void createSubCloud() {
        // Without the main cloud from init no sub-cloud can be made, so subCloud stays null and
        // callers check for that.
        if(mTRTCCloud == null) {
            LeveledLog.logDebug(TAG,"----不是trtc观众或主播，所以不用创建子实例");
            return;
        }
        subCloud = mTRTCCloud.createSubCloud();
        subCloud.addListener(new TRTCCloudListener() {
            @Override
            public void onError(int i, String s, Bundle bundle) {
                super.onError(i, s, bundle);
                LeveledLog.logDebug(TAG, "子实例 errCode:" + i + ", errMsg:" + s +",extra:" + bundle);
            }

            @Override
            public void onRemoteUserEnterRoom(String s) {
                super.onRemoteUserEnterRoom(s);
                LeveledLog.logDebug(TAG, "子实例 onRemoteUserEnterRoom userId = " + s);
            }

            @Override
            public void onExitRoom(int i) {
                super.onExitRoom(i);
                LeveledLog.logDebug(TAG, "子实例 exit room reason:" + i);
            }

            @Override
            public void onEnterRoom(long l) {
                // A positive result means the sub-cloud entered; the stored mute flag is pushed to
                // both clouds before the onSubCloudReady hook runs.
                if (l > 0) {
                    LeveledLog.logDebug(TAG, "子实例 Enter room succeed role:result=" + l + "-----");
                    applyMuteAllRemote();
                    onSubCloudReady();
                } else {
                    LeveledLog.logDebug(TAG, "子实例 Enter room failed result = " + l);
                }
            }

            @Override
            public void onSwitchRole(int i, String s) {
                super.onSwitchRole(i, s);
                LeveledLog.logDebug(TAG, "子实例 onSwitchRole:errCode = " + i + "; errMsg = " + s);
            }

            @Override
            public void onUserAudioAvailable(String s, boolean b) {
                super.onUserAudioAvailable(s, b);
                LeveledLog.logDebug(TAG, "子实例 onUserAudioAvailable userId = " + s + "---available=" + b);
            }
        });
    }

    /**
     * Empty hook run after the sub-cloud enters a room; subclasses can override it.
     */
    public void onSubCloudReady() {
    }

    public void destroySubCloud() {
        // Exits the room before handing the instance back to the main cloud, then clears the
        // reference so the next subCloudEnterRoom creates a new one.
        if(subCloud != null && mTRTCCloud != null) {
            LeveledLog.logDebug(TAG, "subCloudDestroy---子实例销毁");
            subCloud.exitRoom();
            mTRTCCloud.destroySubCloud(subCloud);
            subCloud = null;
        }
    }

    public void subCloudEnterRoom() {
        // Creates the sub-cloud on demand; it can still be null afterwards if init has not run.
        if(subCloud == null) {
            createSubCloud();
        }

        if(subCloud != null) {
            LeveledLog.logDebug(TAG, "subCloudEnterRoom---子实例进房");
            // 子实例跨房进房
            joinPkChannel();
        }
    }

    public void subCloudExitRoom() {
        if(subCloud == null) {
            return;
        }

        LeveledLog.logDebug(TAG, "subCloudDestroy---子实例退房");
        // Leaves the room but keeps the instance, so it can enter again without being recreated;
        // destroySubCloud releases it.
        subCloud.exitRoom();
    }


    public void muteLocalAudioInternal(boolean muted) {
        // The flag is recorded even when no cloud exists, which requires engineConfig from init.
        engineConfig.enableLocalAudio = !muted;
        if (mTRTCCloud != null) {
            mTRTCCloud.muteLocalAudio(muted);
        }

    }

    public void muteAllRemoteAudioInternal(boolean muted) {
        LeveledLog.logDebug(TAG, "muteAllRemoteAudioInternal--mute=" + muted);
        // Kept in a field so a cloud that enters a room later gets it re-applied by
        // applyMuteAllRemote.
        mMuteAllRemote = muted;
        applyMuteAllRemote();
    }

    public void applyMuteAllRemote(){
        if(mTRTCCloud != null) {
            mTRTCCloud.muteAllRemoteAudio(mMuteAllRemote);
        }
        if(subCloud != null){
            subCloud.muteAllRemoteAudio(mMuteAllRemote);
        }
    }


    public void setRole(int role) {
        // Only stored; joinChannel reads it to choose anchor or audience.
        engineConfig.mClientRole = role;
    }

    public enum JoinState {
        NO,
        AUDIO_JOIN_CHANNEL,
        BROADCASTER_JOIN_CHANNEL,
        IN_CHANNEL_UPDATE;  //修改频道信息

        public static JoinState[] listStates() {
            return new JoinState[]{NO, AUDIO_JOIN_CHANNEL, BROADCASTER_JOIN_CHANNEL, IN_CHANNEL_UPDATE};
        }
    }

    public boolean init(Context context) {
        this.context = context;
        engineConfig = new EngineConfig();
        // Uses the shared singleton cloud and registers this object so the overridden callbacks
        // below receive its events.
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        mTRTCCloud.addListener(this);
        return true;
    }

    public void setRadioChannelKey(ChannelKey key) {
        this.channelKey = key;
        LeveledLog.logDebug(TAG, "setRadioChannelKey , " + key);
    }

    public void enableAudioVolumeMonitor(boolean enable) {
        LeveledLog.logDebug(TAG, "enableAudioVolumeMonitor: " + enable);
        if (mTRTCCloud != null) {
            TRTCCloudDef.TRTCAudioVolumeEvaluateParams trtcAudioVolumeEvaluateParams = new TRTCCloudDef.TRTCAudioVolumeEvaluateParams();
            mTRTCCloud.enableAudioVolumeEvaluation(enable, trtcAudioVolumeEvaluateParams);
        }

    }

    public void resetChannel() {

    }

    public void joinChannel() {
        LeveledLog.logDebug(TAG, "joinChannel:" + channelKey);
        String channelId = channelKey.getChannel();
        String token = channelKey.getToken();
        String appId = channelKey.getAppId();
        String uid = channelKey.getUid();
        engineConfig.channel = channelId;
        engineConfig.token = token;
        engineConfig.appId = appId;
        engineConfig.uid = uid;
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        // The TRTC user id is the key's uid with a leading v, e.g. uid 123 enters as v123;
        // joinPkChannel uses the uid without the prefix.
        trtcParams.userId = "v"+uid;
        trtcParams.strRoomId = channelId;
        trtcParams.userSig = token;
        trtcParams.sdkAppId = Integer.parseInt(channelKey.getAppId()); // 必须是Int型的数据，因此需要将string 转换为 int
        // Any role other than ROLE_BROADCASTER, including one never set, enters as audience.
        if(engineConfig.mClientRole == ROLE_BROADCASTER){
            trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        }else{
            trtcParams.role = TRTCCloudDef.TRTCRoleAudience;
        }

        if (mTRTCCloud != null) {
            LeveledLog.logDebug(TAG, "joinChannel: enterRoom");
            mTRTCCloud.enterRoom(trtcParams, 3);
        }
    }

    /**
     * 进房间 在pk时使用子实例来进房
     */
    public void joinPkChannel() {
        // With no PK key the sub-cloud does not enter; resetChannel is an empty hook here.
        if(pkChannelKey == null) {
            resetChannel();
            return;
        }
        LeveledLog.logDebug(TAG, "joinPkChannel" + pkChannelKey);
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = Integer.parseInt(pkChannelKey.getAppId());
        trtcParams.userId = pkChannelKey.getUid();
        trtcParams.userSig = pkChannelKey.getToken();
        trtcParams.strRoomId = pkChannelKey.getChannel();
        // The sub-cloud always enters the other room as audience, whatever the main role is.
        trtcParams.role = TRTCCloudDef.TRTCRoleAudience;

        if (subCloud != null) {
            LeveledLog.logDebug(TAG, "joinPkChannel ---enterRoom");
            subCloud.enterRoom(trtcParams, 3);
        }
    }

    public void setLocalAudioPublishing(boolean isPublishing) {
        LeveledLog.logDebug(TAG, (isPublishing ? "上" : "下") + "麦");
        // Uses mTRTCCloud without a null check, so init must have run; the quality setting is sent
        // before local audio starts.
        if (isPublishing) {
            //语聊房高音质
            mTRTCCloud.callExperimentalAPI("{\"api\":\"setAudioQualityEx\",\"params\":"
                    + "{\"sampleRate\":48000,\"channel\":2,\"bitrate\":192,\"encodeMode\":1}}");
            mTRTCCloud.startLocalAudio(3);
        } else {
            mTRTCCloud.stopLocalAudio();
        }
    }

    public void leaveChannel() {
        if (mTRTCCloud != null) {
            // Local audio stops before the exit; joined is cleared here and again in onExitRoom.
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            joined = false;
        }

        LeveledLog.logDebug(TAG, "leaveChannel :  " + engineConfig.mClientRole);
    }

    @Override
    public void onError(int i, String s, Bundle bundle) {
        super.onError(i, s, bundle);
        LeveledLog.logDebug(TAG, "errCode:" + i + ", errMsg:" + s + ",extra:" + bundle);
    }

    @Override
    public void onExitRoom(int i) {
        super.onExitRoom(i);
        LeveledLog.logDebug(TAG, "exit room reason:" + i);
        joined = false;
    }

    @Override
    public void onEnterRoom(long l) {
        // On success, broadcasters start publishing and volume evaluation, then the shared mute
        // flag is applied, so a mute chosen before entering still holds.
        if (l > 0) {
            LeveledLog.logDebug(TAG, "Enter room succeed role:" + engineConfig.mClientRole);
            if (engineConfig.mClientRole == ROLE_BROADCASTER) {
                setLocalAudioPublishing(true);
                enableAudioVolumeMonitor(true);
            }
            applyMuteAllRemote();

            joined = true;
        } else {
            LeveledLog.logDebug(TAG, "Enter room failed result = " + l);
            joined = false;
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String s) {
        super.onRemoteUserEnterRoom(s);
        LeveledLog.logDebug(TAG, "onRemoteUserEnterRoom userId = " + s);
    }

    @Override
    public void onSwitchRole(int i, String s) {
        super.onSwitchRole(i, s);
        LeveledLog.logDebug(TAG, "onSwitchRole:errCode = " + i + "; errMsg = " + s);
        // On code 4 the handler enters the room again, using the stored channelKey and
        // engineConfig.mClientRole.
        if(i == 4){
            joinChannel();
        }
    }

    /***
     * 观众切换为主播
     */
    public void switchToAnchorRole(){
        // Switches the live role and starts publishing at once; engineConfig.mClientRole is left
        // unchanged, so a later joinChannel still uses the stored role.
        LeveledLog.logDebug(TAG, "switchToAnchorRole");
        if(mTRTCCloud != null) {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
            setLocalAudioPublishing(true);
            enableAudioVolumeMonitor(true);
        }
    }

    /***
     * 主播切换为观众
     */
    public void switchToAudienceRole(){
        // Stops publishing after the switch; volume evaluation turned on by the anchor path is
        // left as it was.
        LeveledLog.logDebug(TAG, "switchToAudienceRole");
        if(mTRTCCloud != null) {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            setLocalAudioPublishing(false);
        }
    }


}
