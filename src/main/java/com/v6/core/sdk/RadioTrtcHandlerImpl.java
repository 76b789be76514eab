/*
 * Drives the TRTC audio room for one radio mic queue and forwards engine events to a
 * RadioHandlerCallBack. From the local user's mic entry and the channel key, it decides whether to
 * join as broadcaster, join as audience, switch role in place or leave. The int role (1
 * broadcaster, 2 audience, 4 not in channel, 10–12 paused) and joinState are shared by every
 * method. When the key is missing, startPublish or joinWithAudio records joinState and asks the
 * callback for a key; setRadioChannelKey later resumes that same path. setCallBack must come
 * before startPublish or joinWithAudio, which read callBack without a null check.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.v6.core.sdk.bean.ChannelKey;
import com.v6.core.sdk.bean.RadioMICBean;
import com.v6.core.sdk.listener.RadioHandlerCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RadioTrtcHandlerImpl extends RadioTrtcHandler implements
        RadioController {

    public static final String TAG = "RadioTRTCHandlerImpl";

    /**
     * The local user's own mic entry; setCurrentMic stores the result of clone() rather than the
     * caller's object.
     */
    public RadioMICBean currentMic;

    public void setCurrentMic(RadioMICBean currentMic) {
        // A null argument throws NullPointerException; if clone throws CloneNotSupportedException,
        // the trace is printed and currentMic keeps its old value.
        try {
            this.currentMic = (RadioMICBean) currentMic.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Last remote can-listen state seen, so onRemoteStateChanged acts only when the state really
     * changes.
     */
    public boolean remoteStatus = false;

    /**
     * Gate for onRemoteStateChanged: false until enableListening, and reset to false by reset and
     * destroy.
     */
    public boolean listening = false;

    /**
     * Latest mic queue list; it filters volume reports and is compared in updateOnlineList.
     * destroy sets it to null.
     */
    public List<RadioMICBean> onlineList = new ArrayList<>();

    /**
     * Set true when startPublish requests a key; in this class only destroy sets it back to false.
     */
    public boolean keyRequesting = false;

    @Override
    public void enableAudioVolumeMonitor(boolean enable) {
        super.enableAudioVolumeMonitor(enable);
    }

    @Override
    public void updateChannelKey(ChannelKey channelKey) {
        setRadioChannelKey(channelKey);
    }

    /**
     * 更新频道密钥，并按当前等待状态加入频道
     */
    @Override
    public void setRadioChannelKey(ChannelKey channelKey) {

        // Keys are compared by reference, so only the very same object is skipped; a new object
        // with equal content is still stored and acted on.
        LeveledLog.logWarning(TAG, "ChannelKey 请求回来了 keyWillBeStatus:" + joinState);
        if (this.channelKey == channelKey) {
            LeveledLog.logWarning(TAG, "ChannelKey 一样，无需更新");
            return;
        }

        super.setRadioChannelKey(channelKey);
        // joinState is not cleared here. If the new key is still invalid, the resumed startPublish
        // or joinWithAudio sees the same joinState and only logs instead of requesting again.
        if (RadioTrtcHandler.JoinState.BROADCASTER_JOIN_CHANNEL == joinState) {

            if (currentMic != null) {
                LeveledLog.logDebug(TAG, "作为主播加到频道");
                startPublish(currentMic, onlineList);

            }

        } else if (RadioTrtcHandler.JoinState.AUDIO_JOIN_CHANNEL == joinState) {

            LeveledLog.logWarning(TAG, "channelkey 请求回来作为观众加到频道");
            joinWithAudio();

        } else if (RadioTrtcHandler.JoinState.IN_CHANNEL_UPDATE == joinState) {

            // super.setRadioChannelKey has already stored the key, so this case needs no join.
            LeveledLog.logWarning(TAG, "channel key 过期，更新channelkey");
        }

    }

    @Override
    public void setPkChannelKey(ChannelKey channelKey) {

        LeveledLog.logDebug(TAG,
                "setPkChannelKey---" + channelKey);
        // The same object is ignored; any other key, including null, is stored and joinPkChannel
        // is called.
        if (this.pkChannelKey == channelKey) {
            return;
        }
        this.pkChannelKey = channelKey;
        joinPkChannel();

    }

    @Override
    public void reset() {

        // Only the listening gate and the sub cloud are torn down; the main channel, role and mic
        // state stay as they are.
        listening = false;
        remoteStatus = false;
        destroySubCloud();


    }

    public static RadioTrtcHandlerImpl instance;

    /**
     * Lazily creates the single instance, checking again under the class lock so two threads
     * cannot both construct one.
     */
    public static RadioTrtcHandlerImpl getInstance() {

        if (instance == null) {
            synchronized (RadioTrtcHandlerImpl.class) {
                if (instance == null) {
                    instance = new RadioTrtcHandlerImpl();
                }
            }
        }

        return instance;
    }

    public RadioHandlerCallBack callBack;

    @Override
    public void setCallBack(RadioHandlerCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setMicMute(boolean mute) {

        setLocalAudioPublishing(mute);
    }

    @Override
    public void resetChannel() {
        // Only asks the callback for a PK key; without a callback nothing happens.
        if (null != callBack) {
            LeveledLog.logDebug(TAG,
                    "getPkChannelKey-----");
            callBack.getPkChannelKey();
        }
    }

    @Override
    public void destroy() {
        LeveledLog.logWarning(TAG, "onDestory()");
        role = -1;
        // callBack is dropped before leaving, so engine events that reach this object afterwards
        // have no callback to notify.
        callBack = null;
        channelKey = null;

        joinState = null;
        this.currentMic = null;
        destroySubCloud();
        leaveChannel();
        remoteStatus = false;
        listening = false;
        mMuteAllRemote = false;

        onlineList = null;
        keyRequesting = false;
        engineConfig.reset();
        joined = false;
        // The shared TRTCCloud is destroyed last, after leaving the channel. The singleton itself
        // survives, with role -1, no key and a null onlineList.
        TRTCCloud.destroySharedInstance();

    }

    /**
     * 上下麦操作，切换身份
     */
    @Override
    public void startPublish(RadioMICBean radioMICBean,
                             List<RadioMICBean> radioMICContentBeans) {

        // radioMICBean and callBack must be non-null; both are dereferenced before any check.
        LeveledLog.logDebug(TAG,
                "startPublish--" + radioMICBean.toString() + "--" + System.identityHashCode(radioMICBean));

        if (currentMic != null) {
            LeveledLog.logDebug(TAG,
                    "startPublish--" + currentMic + "--" + System.identityHashCode(currentMic));

        }
        // Entries for other users are ignored completely, and in that case onlineList is not
        // refreshed either.
        if (!(TextUtils.isEmpty(callBack.getLoginUid()))
                && callBack.getLoginUid().equals(radioMICBean.getUid())) {

            LeveledLog.logDebug(TAG,
                    "startPublish ----onlineList.size=" + radioMICContentBeans.size());

            // The list is refreshed before the role checks, so even the early return below leaves
            // it up to date.
            updateOnlineList(radioMICContentBeans);

            // 1：主播，2：观众，4：未加入频道
            if (role == 1) {
                if (currentMic != null) {
                    // Already broadcasting with the same uid, stream title, upload ip and channel:
                    // no rejoin, and only a changed sound value is copied in.
                    if (isSameMic(currentMic, radioMICBean)) {
                        LeveledLog.logDebug(TAG,
                                "上麦的参数一样且当前在麦上，不作处理");
                        if (!currentMic.getSound().equals(radioMICBean.getSound())) {
                            LeveledLog.logError(TAG,
                                    "radioMICContentBean  sound 赋值");
                            setCurrentMic(radioMICBean);
                        }
                        return;
                    }
                }
            }
            setCurrentMic(radioMICBean);
            // A key issued for another uid is dropped, which makes hasValidChannelKey false and
            // forces a new request.
            if (channelKey != null) {
                if (!currentMic.getUid().equals(channelKey.getUid())) {
                    channelKey = null;
                }
            }
            if (hasValidChannelKey()) {
                LeveledLog.logDebug(TAG, "channelKey 可以用");
                String uploadip = currentMic.getUploadip();
                String streamName = currentMic.getFlvtitle();

                LeveledLog.logDebug(TAG, channelKey.toString());
                if (!TextUtils.isEmpty(uploadip) && !TextUtils.isEmpty(streamName)) {

                    LeveledLog.logDebug(TAG, "设置自己播放器推图片流");
                } else {
                    LeveledLog.logDebug(TAG, "不设置视频流加入到频道");
                }
                LeveledLog.logDebug(TAG,
                        "LAST_RADIO_STATUS:" + role + ";mEngineConfig.mChannel="
                                + engineConfig.channel
                                + ";mEngineConfig.mUid=" + engineConfig.uid);

                // Example: the key has channel "A" and uid "7". If engineConfig also holds "A" and
                // "7", the role switches in place. If engineConfig holds channel "B", the channel
                // is left and joined again as broadcaster.
                if (role == 2) {
                    if (TextUtils.equals(channelKey.getChannel(), engineConfig.channel)
                            && TextUtils.equals(channelKey.getUid(), String.valueOf(engineConfig.uid))) {
                        setRole(1);
                        switchToAnchorRole();
                    } else {
                        leaveChannel();
                        setRole(1);
                        joinChannel();
                    }

                    role = 1;

                } else if (role != 1) {
                    //之前不是加入频道。重新加入频道
                    setRole(1);
                    joinChannel();
                    role = 1;
                }
            } else {

                LeveledLog.logDebug(TAG, "channelKey 过期或不可用");
                // If a broadcaster key was already requested, only a log line is written, so an
                // unusable key cannot cause endless requests.
                if (joinState != null && joinState == RadioTrtcHandler.JoinState.BROADCASTER_JOIN_CHANNEL) {
                    // 已经请求过，等待channelkey
                    LeveledLog.logError(TAG, "channelkey 请求回来后还是过期");
                } else {
                    joinState = RadioTrtcHandler.JoinState.BROADCASTER_JOIN_CHANNEL;
                    LeveledLog.logDebug(TAG, "channelKey 请求");
                    keyRequesting = true;
                    // When the key arrives, setRadioChannelKey sees BROADCASTER_JOIN_CHANNEL and
                    // runs startPublish again with currentMic.
                    requestChannelKey();
                }
            }
        }
    }

    @Override
    public void stopPublish(boolean downToAudience) {

        LeveledLog.logDebug(TAG, "stopPublish");
        // Private mic entries are kept here; stopPublishPrivateMic clears them without this check.
        if (currentMic != null && currentMic.isPrivateMic()) {
            LeveledLog.logDebug(TAG, "stopPublish return on 902");
            return;
        }
        clearMic(downToAudience);

    }

    /**
     * 清理当前麦序信息，切为观众或离开频道
     */
    public final void clearMic(boolean downToAudience) {
        // Clearing joinState cancels any pending key continuation, so a key that arrives later
        // does not rejoin.
        joinState = null;
        // The uid is captured before currentMic is cleared. With no mic it stays "", and
        // checkUserStatus then returns 4 unless engineConfig.uid is also "".
        String uid = "";
        if (currentMic != null) {
            uid = currentMic.getUid();
            currentMic = null;
        }
        if (onlineList != null) {
            onlineList.clear();
        }
        if (downToAudience) {
            switchToAudience(uid);
        } else {
            leaveChannel();
            role = 4;
        }
    }

    @Override
    public void enableListening() {

        listening = true;
    }

    /**
     * 在线的列表
     */
    @Override
    public void updateOnlineList(List<RadioMICBean> micContentBeans) {
        // micContentBeans must be non-null.
        LeveledLog.logDebug(TAG,
                "-------------------updateExtraSource micContentBeans.size"
                        + micContentBeans.size());
        // With no local mic, the list is copied wholesale and no transcoding check is made.
        if (currentMic == null) {
            LeveledLog.logDebug(TAG, "radioMICContentBean==null----");
            if (onlineList == null) {
                onlineList = new ArrayList<>();
            }
            onlineList.clear();
            onlineList.addAll(micContentBeans);
            return;
        }
        // An empty list is ignored while the user holds a mic, so onlineList keeps its previous
        // entries.
        if (micContentBeans.size() > 0) {
            boolean changed = !isSameList(onlineList, micContentBeans);
            if (changed) {
                LeveledLog.logDebug(TAG, "麦上人变了 onlineList.size()" + onlineList.size());
            } else {
                LeveledLog.logDebug(TAG, "麦上人没变 onlineList.size()" + onlineList.size());
            }
            // Despite its name, this becomes true when the new list still holds the user's entry
            // with unchanged stream and channel. The search stops at the first entry with the
            // user's uid.
            boolean currentMicChanged = false;//当前就是在麦上
            for (RadioMICBean bean : micContentBeans) {
                if (bean.getUid().equals(currentMic.getUid())) {
                    if (isSameMic(currentMic, bean)) {
                        currentMicChanged = true;
                    }
                    break;
                }

            }

            // The list object is kept and only its contents are replaced, so holders of this
            // reference see the update.
            if (changed) {
                LeveledLog.logDebug(TAG, "updateExtraSource --1--onlineList.size=" + onlineList.size());
                onlineList.clear();
                LeveledLog.logDebug(TAG, "updateExtraSource --2--onlineList.size=" + onlineList.size());
                onlineList.addAll(micContentBeans);
                LeveledLog.logDebug(TAG, "updateExtraSource --3--onlineList.size=" + onlineList.size());
            }
            // Transcoding is updated only for a broadcaster with stream details who is still
            // unchanged in the list while the list itself changed.
            if (role == 1
                    && !TextUtils.isEmpty(currentMic.getUploadip())
                    && !TextUtils.isEmpty(currentMic.getFlvtitle())) {

                /**判断当前的麦序列表里有没有本地主播(保证当前主播在麦上并且没有切换到观众)*************/

                boolean listHasThisAnchor = currentMicChanged;


                /*****************判断当前麦序列表和更新的麦序列表是否不同：listChanged true：不同****************/
                boolean listChanged = changed;

                if (listHasThisAnchor
                        && listChanged) {
                    if (!TextUtils.isEmpty(callBack.getLoginUid())) {
                        LeveledLog.logDebug(TAG, "当前麦序列表和更新的麦序列表不同-->更新旁路配置");
                        setLiveTranscoding();
                    }
                }
            }
        }
    }

    /**
     * Order is ignored and duplicates are not counted. For example, [a, a, b] and [a, b, b] have
     * equal sizes and the second is contained in the first, so they count as the same. Equality
     * comes from RadioMICBean.equals.
     */
    public boolean isSameList(List<RadioMICBean> radioMICBeans1, List<RadioMICBean> radioMICBeans2) {

        if (radioMICBeans1.size() != radioMICBeans2.size()) {
            return false;
        } else {
            if (!radioMICBeans1.containsAll(radioMICBeans2)) {
                return false;
            } else {
                return true;
            }
        }

    }

    /**
     * After the uids match, it compares an upper-cased join of flvtitle, uploadip and channel; %S
     * makes the comparison case-insensitive. For example, title "ab", ip "x" and channel "c" give
     * "AB1X1C". A null field appears as "NULL".
     */
    public final boolean isSameMic(RadioMICBean first, RadioMICBean second) {

        if (!first.getUid().equals(second.getUid())) {
            return false;
        }
        String firstUrl = String.format("%S%S", first.getFlvtitle() + "1", first.getUploadip() + "1" + first.getChannel());
        String secondUrl = String.format("%S%S", second.getFlvtitle() + "1", second.getUploadip() + "1" + second.getChannel());
        if (secondUrl.equals(firstUrl)) {
            return true;
        } else {
            return false;
        }

    }


    @Override
    public boolean isAvailable(Context context) {

        // Calling this runs init, so checking availability also initialises the engine.
        return init(context);

    }

    @Override
    public void pause() {

        // The ifs do not cascade, because the paused values 10–12 are never tested here. Other
        // roles, such as 4, stay unchanged.
        LeveledLog.logDebug(TAG, "pause-----------");
        // 5：ijk播放器，1：主播，2：观众；暂停后分别记为12、10、11
        if (role == 5) {
            role = 12;
        }

        if (role == 1) {
            role = 10;
        }

        if (role == 2) {
            role = 11;
        }

    }

    @Override
    public void resume() {

        LeveledLog.logDebug(TAG, "resume----------");
        //恢复 暂停前的状态
        if (role == 12) {
            LeveledLog.logDebug(TAG, "resume 之前状态是ijk播放器播放");
            role = 5;
        }

        // Each paused role 10, 11 and 12 is restored to its state before the pause.
        if (role == 10) {
            LeveledLog.logDebug(TAG, "resume 之前状态是主播状态");
            role = 1;
        }

        if (role == 11) {
            LeveledLog.logDebug(TAG, "resume 之前状态是声网观众状态");
            role = 2;
        }
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {

        LeveledLog.logDebug(TAG, "muteAllRemoteAudio " + mute);
        muteAllRemoteAudioInternal(mute);
    }


    @Override
    public void stopPublishPrivateMic() {
        LeveledLog.logDebug(TAG, "stopPublishPrivateMic");
        // Unlike stopPublish, this ignores the private-mic flag and always leaves the channel,
        // setting role 4.
        clearMic(false);
    }

    @Override
    public void onTryToReconnect() {
        // The base handler runs first, then the callback is told if one is set; the two callbacks
        // below follow the same pattern.
        super.onTryToReconnect();
        LeveledLog.logDebug(TAG, "onTryToReconnect");
        if (null != callBack) {
            callBack.onTryToReconnect();
        }
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        LeveledLog.logDebug(TAG, "onConnectionLost");
        if (null != callBack) {
            callBack.onConnectLost();
        }
    }

    @Override
    public void onConnectionRecovery() {
        super.onConnectionRecovery();
        LeveledLog.logDebug(TAG, "onConnectionRecovery");
        if (null != callBack) {
            callBack.onConnectionRecovery();
        }
    }

    @Override
    public void onEnterRoom(long elapsed) {
        super.onEnterRoom(elapsed);
        // The callback hears of the join only when joined is already set.
        if (joined) {
            if (null != callBack) {
                callBack.onJoinChannel();
            }
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extrainfo) {
        super.onError(errCode, errMsg, extrainfo);
        if (callBack != null) {
            callBack.onRadioError(errCode);
        }
    }

    @Override
    public void onExitRoom(int reason) {
        // The callback is told first; on reason 1 the client role is forced to audience in
        // engineConfig and the room is joined again, while the role field is left unchanged.
        super.onExitRoom(reason);
        if (callBack != null) {
            callBack.onExitChannel(reason);
        }
        // 1：被服务端踢出房间
        if (reason == 1) {
            LeveledLog.logDebug(TAG, "被服务端踢出房间，以观众角色加入");
            engineConfig.mClientRole = 2;
            joinChannel();
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        // Builds a map from uid to volume text, only for users in onlineList. A leading "v" is
        // stripped, so "v123" matches uid "123". The map is sent even when empty, for example when
        // onlineList is null; a null userVolumes sends nothing.
        if (userVolumes != null) {
            HashMap<String, String> volumeMap = new HashMap<>();
            int size = userVolumes.size();
            for (int index = 0; index < size; index++) {
                TRTCCloudDef.TRTCVolumeInfo info = userVolumes.get(index);
                String userId = info.userId;
                //去掉uid前面的"v"
                if (userId.indexOf("v") == 0) {
                    userId = info.userId.substring(1);
                }
                LeveledLog.logDebug(TAG, info.userId + " onUserVoiceVolume---音量---" + info.volume);
                if (onlineList == null) {
                    continue;
                }
                for (RadioMICBean bean : onlineList) {
                    if (userId.equals(bean.getUid())) {
                        LeveledLog.logDebug(TAG, " onUserVoiceVolume---在麦序列表中 " + userId);
                        volumeMap.put(userId, String.valueOf(info.volume));
                    }
                }
            }
            if (callBack != null) {
                callBack.onVolumeChange(volumeMap);
            }
        }
    }

    /***************************************pk相关************************************************/

    /**
     * pk开始
     */
    @Override
    public void onSubCloudReady() {
        if (callBack != null) {
            LeveledLog.logDebug(TAG, "onEnterPkRoomSuccess-----");
            callBack.onEnterPkRoomSuccess();
        }
    }

    /**
     * In this class it only writes a log line.
     */
    public final void setLiveTranscoding() {
        LeveledLog.logDebug(TAG, "setLiveTranscoding -->设置旁路推流合流布局");

    }

/***************************************pk相关************************************************/

    public boolean hasValidChannelKey() {
        // Valid means only non-null with a non-empty appId and token; no expiry is checked here.
        return channelKey != null && !TextUtils.isEmpty(channelKey.getAppId()) &&
                !TextUtils.isEmpty(channelKey.getToken());
    }

    @Override
    public void onRemoteStateChanged(final boolean canListen) {

        // Changes are ignored until enableListening, and repeats of the same state are dropped.
        // true enters the sub cloud room and false leaves it.
        if (!listening) {
            return;
        }
        if (remoteStatus == canListen) {
            return;
        }
        LeveledLog.logDebug(TAG, "是否能听到对方状态发生改变" + canListen);
        remoteStatus = canListen;
        //false:对方无声状态，true:对方有声状态
        if (canListen) {
            subCloudEnterRoom();
        } else {
            subCloudExitRoom();
        }
    }

    public void switchToAudience(String uid) {
        // For 1, the role switches in place unless role is already 2; 2 needs nothing; for 4, the
        // channel is joined as audience. Any other value does nothing.
        int status = checkUserStatus(uid);
        switch (status) {
            case 1:
                LeveledLog.logDebug(TAG, "当前为麦上主播 下麦，切为观众");
                if (role == 2) {
                    LeveledLog.logDebug(TAG, "当前在频道上 且要作为观众角色已经加入了频道 返回");
                } else {
                    setRole(2);
                    switchToAudienceRole();
                    role = 2;
                }
                break;
            case 2:
                if (role == 2) {
                    LeveledLog.logDebug(TAG, "当前在频道上 且要作为观众角色已经加入了频道 返回");
                }
                break;
            case 4:
                LeveledLog.logDebug(TAG, "没在频道上 作为观众角色加入声网频道");
                if (role == 2) {
                    LeveledLog.logDebug(TAG, "当前在频道上 且要作为观众角色已经加入了频道 返回");
                } else {
                    setRole(2);
                    // setRole(2) runs first, but role becomes 2 only if joinWithAudio finds a
                    // valid key; otherwise a key is requested and the join resumes in
                    // setRadioChannelKey.
                    joinWithAudio();
                }
                break;
        }

    }

    /**
     * 返回 1：麦上主播，2：已作为观众加入频道，4：未加入频道
     */
    public int checkUserStatus(String uid) {
        // A uid that differs from engineConfig.uid always gives 4. With a match, client role 1
        // gives 1; client role 2 gives 2 only when joined is set, and 4 otherwise.
        LeveledLog.logDebug(TAG, "checkUserStatus" + " uid = " + uid + ",mEngineConfig = " + engineConfig);
        if (engineConfig != null && TextUtils.equals(this.engineConfig.uid, uid)) {
            if (engineConfig.mClientRole == 1) {
                return 1;
            } else {
                if (engineConfig.mClientRole == 2 && this.joined) {
                    return 2;
                } else {
                    return 4;
                }
            }
        } else {
            //未加入频道
            return 4;
        }
    }

    public void requestChannelKey() {
        // The key is cleared first, so hasValidChannelKey stays false until a new key is set.
        // Without a callback no request is made and the key stays null.
        channelKey = null;
        if (null != callBack) {
            LeveledLog.logDebug(TAG,
                    "getChannelKey-----");
            callBack.getChannelKey();
        }
    }

    public final void joinWithAudio() {
        // When a login uid exists, a key whose uid is "0" is discarded and a new one is requested.
        if (!TextUtils.isEmpty(callBack.getLoginUid())) {
            if (channelKey != null && "0".equals(channelKey.getUid())) {
                channelKey = null;
            }
        }

        if (hasValidChannelKey()) {
            LeveledLog.logDebug(TAG, "joinWithAudio");
            LeveledLog.logDebug(TAG, channelKey.toString());
            joinChannel();
            role = 2;
        } else {
            LeveledLog.logDebug(TAG, "token 无效");
            // An audio key was already requested, so only a log line is written instead of
            // requesting in a loop.
            if (joinState != null && joinState == RadioTrtcHandler.JoinState.AUDIO_JOIN_CHANNEL) {
                // 已经请求过，等待channelkey
                LeveledLog.logError(TAG, "channel key 请求回来还是过期");
                if (channelKey != null) {
                    LeveledLog.logError(TAG, "channel key 请求回来还是过期" + channelKey);
                }
            } else {
                joinState = RadioTrtcHandler.JoinState.AUDIO_JOIN_CHANNEL;
                requestChannelKey();
            }
        }
    }

    @Override
    public void setSoundEnabled(boolean open) {

        LeveledLog.logDebug(TAG, "setSoundEnabled " + open);
        // The flag is inverted: open = true unmutes the local audio.
        muteLocalAudioInternal(!open);

    }
}
