/*
 * Publishes the local stream, runs a mix-stream layout and plays remote streams for a seat
 * connection, all through one MultiWorkThread and an optional camera display. Publish parameters
 * and the mix layout are stored as JSON strings so the engine callback can replay them. A publish
 * result of 0 starts the mix, and only one restart follows a failed publish. A failed mix is
 * restarted, and a failed play is reloaded from its cached PlayRemoteVideoBean. Call
 * startMixStream(uid, params) before publishing, because the no-argument startMixStream does
 * nothing while mixStreamInfo is empty.
 */
package com.fv.live.connectseat.handle

import android.app.Activity
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View

import com.fv.live.connectseat.bean.MixStreamInfoBean
import com.fv.live.connectseat.bean.MixStreamInfoBean.LayoutDTO
import com.fv.live.connectseat.bean.MixStreamInfoBean.PublishDTO
import com.fv.live.connectseat.bean.MixStreamInfoBean.UserlistDTO
import com.fv.live.connectseat.bean.PlayRemoteVideoBean
import com.fv.live.connectseat.bean.RemoteVideoToken
import com.fv.live.connectseat.bean.SeatAnchorInfo
import com.fv.live.connectseat.bean.SiteUserInfoParams
import com.fv.live.connectseat.callback.MVideoCallBack
import com.fv.live.connectseat.callback.MVideoSoundLevelCallBack
import com.fv.live.stream.display.MultiCallCameraDisplayV2
import com.fv.live.stream.v6streamer.utils.memo.StreamerCaretaker
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.v6.core.sdk.listener.V6MVideoSoundLevelCallback
import com.v6.core.sdk.listener.V6ManyVideoCallback
import com.zego.zegoliveroom.entity.ZegoStreamInfo

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 包装 connectseat 能力：预览、推流、混流、拉流、多线程业务转发与回调整理。
 */
class RoomConnectSeatHandle(activity: Activity) {
    companion object {
        const val TAG = "RoomConnectConnectSeatHandle"
    }

    /**
     * Weak so this handle does not keep the Activity alive; get() is passed to the display
     * constructor as is, even when it has become null.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    private var cameraDisplay: MultiCallCameraDisplayV2? = null
    private var multiWorkThread: MultiWorkThread? = null

    // 推流所需数据
    private var channel: String? = null
    private var publishParams: String? = null
    /**
     * Set before the single restart and cleared on success or a new preparePublish, so
     * back-to-back failures cause at most one restartPublish per attempt.
     */
    private var publishRetried = false

    /**
     * Full mix JSON from startMixStream(uid, params); replayed by startMixStream() and nulled by
     * destroyMixStream.
     */
    private var mixStreamInfo: String? = null

    /**
     * Listener lists refuse null and duplicate entries and are walked on every dispatch.
     */
    private val mVideoCallbacks: MutableList<MVideoCallBack> = ArrayList()
    private val soundLevelCallbacks: MutableList<MVideoSoundLevelCallBack> = ArrayList()

    /**
     * Keyed by target uid; holds the parameters that resetPlayRemoteVideo replays when a play
     * fails.
     */
    private val playRemoteVideoBeans: HashMap<String, PlayRemoteVideoBean> = HashMap()

    /**
     * Forwards engine volume reports to dispatchSoundLevel; the Float is boxed to match its
     * nullable parameter.
     */
    private var soundLevelCallback: V6MVideoSoundLevelCallback? = V6MVideoSoundLevelCallback { s: String?, f: Float -> dispatchSoundLevel(s, f) }
    /**
     * Engine callback attached to the worker in refreshV6VideoCallBack; its methods use
     * zegoStreams, which init assigns before any event can arrive.
     */
    private var manyVideoCallback: V6ManyVideoCallback? = object : V6ManyVideoCallback {
        override fun onLoginComplete(channel: String?, zegoStreamInfos: Array<ZegoStreamInfo>?) {
            HFLog.dToFile(TAG, "---onLoginComplete--$channel---")
            if (!CollectionUtils.isEmpty(zegoStreamInfos)) {
                for (info in zegoStreamInfos!!) {
                    HFLog.dToFile(TAG, "----onLoginComplete---" + info.userID + "---" + info.userName + "---" + info.streamID + "---" + info.streamNID + "----" + info.extraInfo)
                    zegoStreams.add(info)
                }
            }
        }

        override fun onRecvFirstVideo(targetUid: String?) {
            dispatchFirstVideo(targetUid)
        }

        override fun onStreamChange(channel: String?, state: Int, zegoStreamInfos: Array<ZegoStreamInfo>?) {
            HFLog.dToFile(TAG, "---onStreamChange--$channel---$state")
            if (!CollectionUtils.isEmpty(zegoStreamInfos)) {
                for (info in zegoStreamInfos!!) {
                    HFLog.dToFile(TAG, "----onStreamChange---" + info.userID + "---" + info.userName + "---" + info.streamID + "---" + info.streamNID + "----" + info.extraInfo)
                    // Only state 2001 appends; other states are logged, and nothing here ever
                    // removes an entry.
                    if (state == 2001) {
                        // 流添加
                        zegoStreams.add(info)
                    }
                }
            }
        }

        override fun onDisplayLog(tag: String?, msg: String?) {
            HFLog.dToFile(TAG, "---onDisplayLog--$tag---$msg")
        }

        // Trace: first result 3 with publishRetried false sets it true and restarts; a second 3
        // does nothing; a later 0 clears the flag and starts the mix.
        override fun onStreamPublished(result: Int) {
            if (result == 0) {
                publishRetried = false
                startMixStream()
            } else if (!publishRetried) {
                publishRetried = true
                restartPublish()
            }
        }

        override fun onStreamPlayed(targetUid: String?, result: Int) {
            // A non-zero result only reloads uids cached in playRemoteVideoBeans; others are
            // ignored by resetPlayRemoteVideo.
            if (result != 0) {
                resetPlayRemoteVideo(targetUid)
            }
        }

        override fun onStreamMixed(result: Int) {
            // Each non-zero result stops and restarts the mix; if mixStreamInfo was cleared, only
            // the stop takes effect.
            if (result != 0) {
                restartMixStream()
            }
        }
    }

    private val zegoStreams: MutableList<ZegoStreamInfo>

    /**
     * zegoStreams must exist before the worker is created, because creating it also attaches
     * manyVideoCallback.
     */
    init {
        zegoStreams = ArrayList()
        zegoStreams.clear()
        initWorkThread()
    }

    fun initWorkThread() {
        // Creates the worker and attaches the result and sound-level callbacks to it.
        multiWorkThread = MultiWorkThread()
        refreshV6VideoCallBack()
    }

    /**
     * 刷新业务回调（推流/拉流结果与音量）。
     */
    fun refreshV6VideoCallBack() {
        multiWorkThread?.setCallback(manyVideoCallback)
        multiWorkThread?.setSoundLevelCallback(true, soundLevelCallback)
    }

    private var isFront = false

    /**
     * 本地采集并推流（视频/连线）。
     *
     * @param bitrate 推流比特率
     */
    fun startPublishByLocal(surfaceView: SurfaceView, channel: String, uid: String, bitrate: String, token: String, isFront: Boolean) {
        this.isFront = isFront
        // When not front, the StreamerCaretaker memento is cleared before the new display is
        // built.
        if (!isFront) {
            StreamerCaretaker.getInstance().clearMemento()
        }
        cameraDisplay = MultiCallCameraDisplayV2(activityRef.get(), surfaceView)
        // Frame pushing is enabled before preparePublish, so the publish started there has frames
        // from this display.
        cameraDisplay?.setPushVideoFrameEnabled(true)
        preparePublish(channel, uid, bitrate, token)
    }

    /**
     * 本地采集并推流（仅音频/语音连线）。
     *
     * @param bitrate 推流比特率
     */
    fun startPublishVoiceByLocal(channel: String, uid: String, bitrate: String, token: String) {
        // 仅音频
        preparePublish(channel, uid, bitrate, token)
    }

    fun preparePublish(channel: String, uid: String, bitrate: String, token: String) {
        // Token is inserted without quotes and must already be a JSON value; the other values are
        // quoted but not escaped, so they must not contain quotes. Example: channel "r1", uid
        // "100", bitrate "800", token {"a":1} gives
        // {"channel":"r1","uid":"100","encpass":<ticket>,"bitrate":"800","token":{"a":1}}.
        publishParams = String.format(Locale.US, "{\"channel\":\"%s\",\"uid\":\"%s\",\"encpass\":\"%s\",\"bitrate\":\"%s\",\"token\":%s}", channel, uid, UserInfoUtils.getTicket(), bitrate, token)
        publishRetried = false
        // The channel switch is checked before publishing, so checkChannel runs ahead of
        // startPublish.
        updateChannel(channel)
        startPublish()
    }

    /**
     * 启动推流。
     */
    fun startPublish() {
        // Without a prior preparePublish, or after a stop cleared the params, this is a no-op.
        if (publishParams.isNullOrEmpty()) {
            return
        }
        multiWorkThread?.startPublish(publishParams)
    }

    fun restartPublish() {
        // Stops the current publish before starting again with the same stored params; called by
        // the callback after a first failure.
        multiWorkThread?.stopPublish()
        startPublish()
    }

    /**
     * 初始化混流数据。
     */
    fun startMixStream(uid: String, siteUserInfoParams: SiteUserInfoParams) {
        // Only builds and stores the JSON; the mix starts later from onStreamPublished or
        // restartMixStream. An exception leaves the previous mixStreamInfo unchanged, because the
        // assignment comes last.
        try {
            val mixStreamInfoBean = MixStreamInfoBean()
            val layoutDTO: LayoutDTO = LayoutDTO()
            mixStreamInfoBean.uid = uid
            mixStreamInfoBean.uploadip = siteUserInfoParams.uploadip
            mixStreamInfoBean.flvtitle = siteUserInfoParams.streamName
            mixStreamInfoBean.encpass = UserInfoUtils.getTicket()
            val publishDTO: PublishDTO = PublishDTO()
            publishDTO.width = siteUserInfoParams.width
            publishDTO.height = siteUserInfoParams.height
            publishDTO.framerate = siteUserInfoParams.framerate
            publishDTO.bitrate = siteUserInfoParams.bitrate

            //混流模板数据
            layoutDTO.publish = publishDTO
            val list: MutableList<UserlistDTO> = ArrayList<UserlistDTO>()
            val seatAnchorInfos: List<SeatAnchorInfo> = siteUserInfoParams.seatAnchorInfo
            for (seatAnchorInfo in seatAnchorInfos) {
                val userlistDTO: UserlistDTO = UserlistDTO()
                userlistDTO.uid = seatAnchorInfo.uid
                userlistDTO.x = seatAnchorInfo.x
                userlistDTO.y = seatAnchorInfo.y
                userlistDTO.width = seatAnchorInfo.width
                userlistDTO.height = seatAnchorInfo.height
                userlistDTO.zorder = seatAnchorInfo.zorder
                // Every seat gets alpha 1 and renderMode 1; position, size and zorder come from
                // its SeatAnchorInfo.
                userlistDTO.alpha = 1
                userlistDTO.renderMode = 1
                list.add(userlistDTO)
            }
            layoutDTO.userlist = list
            mixStreamInfoBean.layout = layoutDTO
            val entity = JsonParseUtils.getGson().toJson(mixStreamInfoBean)
            mixStreamInfo = entity
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新流混合参数
     */
    fun updateMixStreamParams(uid: String, siteUserInfoParams: SiteUserInfoParams) {
        // Sends only a LayoutDTO with flvtitle and userlist straight to the worker and leaves
        // mixStreamInfo untouched, so a later restartMixStream replays the layout from
        // startMixStream.
        try {
            val layoutDTO: LayoutDTO = LayoutDTO()
            layoutDTO.flvtitle = siteUserInfoParams.streamName
            val list: MutableList<UserlistDTO> = ArrayList<UserlistDTO>()
            val seatAnchorInfos: List<SeatAnchorInfo> = siteUserInfoParams.seatAnchorInfo
            for (seatAnchorInfo in seatAnchorInfos) {
                val userlistDTO: UserlistDTO = UserlistDTO()
                userlistDTO.uid = seatAnchorInfo.uid
                userlistDTO.x = seatAnchorInfo.x
                userlistDTO.y = seatAnchorInfo.y
                userlistDTO.width = seatAnchorInfo.width
                userlistDTO.height = seatAnchorInfo.height
                userlistDTO.zorder = seatAnchorInfo.zorder
                userlistDTO.alpha = 1
                userlistDTO.renderMode = 1
                list.add(userlistDTO)
            }
            layoutDTO.userlist = list
            val entity = JsonParseUtils.getGson().toJson(layoutDTO)
            multiWorkThread?.updateMixStreamLayout(entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 自定义推流参数
     *
     * @param bitrate 视频码率
     */
    fun updatePushParams(bitrate: Int) {
        // Bitrate is passed straight to the worker; nothing stored here changes.
        multiWorkThread?.updatePushBitrate(bitrate)
    }

    /**
     * 切换摄像头
     */
    fun onChangeCamera() {
        cameraDisplay?.changeCamera()
    }

    fun isFrontCamera(): Boolean {
        // False while there is no camera display, as on the voice path or after releaseCamera.
        return cameraDisplay?.isFrontCamera ?: false
    }

    fun setMirror(isFrontCamera: Boolean, isMirror: Boolean) {
        cameraDisplay?.setMirror(isFrontCamera, isMirror)
    }

    fun enableMicByLocal(isOpenMic: Boolean) {
        multiWorkThread?.enableMic(isOpenMic)
    }

    fun startMixStream() {
        if (mixStreamInfo.isNullOrEmpty()) {
            return
        }
        // Sends the stored mix JSON; reached from a successful publish and from restartMixStream.
        multiWorkThread?.startMixStream(mixStreamInfo)
    }

    /**
     * 重新混流
     */
    fun restartMixStream() {
        stopMixStream()
        startMixStream()
    }

    fun updateChannel(channel: String?) {
        // Stored "a" and call "a": nothing; call "b": checkChannel, then "b" is stored; null or
        // empty: nothing. The first non-empty channel always triggers checkChannel.
        if (!channel.isNullOrEmpty() && !TextUtils.equals(this.channel, channel)) {
            // 不等于上一个连麦对象的channel
            multiWorkThread?.checkChannel()
            this.channel = channel
        }
    }

    fun stopPublishByLocal() {
        // Frame pushing stops before the publish stops and the display is destroyed; the mix is
        // then stopped and its JSON dropped, and the params are cleared so startPublish stays a
        // no-op until the next preparePublish.
        cameraDisplay?.setPushVideoFrameEnabled(false)
        releaseCamera()
        destroyMixStream()
        // 清空已保存的推流参数
        publishParams = null
    }

    fun releaseCamera() {
        // Also stops the publish, which is why the voice path uses it even though cameraDisplay is
        // null there.
        multiWorkThread?.stopPublish()
        cameraDisplay?.destroy()
        cameraDisplay = null
    }

    fun stopPublishVoiceByLocal() {
        releaseCamera()
        destroyMixStream()
        // 清空已保存的推流参数
        publishParams = null
    }

    fun destroyMixStream() {
        // Unlike stopMixStream, this also drops the JSON, so restartMixStream and a later publish
        // success cannot restart the mix.
        stopMixStream()
        mixStreamInfo = null
    }

    fun stopMixStream() {
        multiWorkThread?.stopMixStream()
    }

    /**
     * 业务层业务销毁
     */
    fun onDestroy() {
        // 释放前先移除回调
        manyVideoCallback = null
        // The sound-level callback is detached with false while the reference still exists; then
        // the field is nulled, the worker and display are destroyed and all caches and listeners
        // are emptied.
        multiWorkThread?.setSoundLevelCallback(false, soundLevelCallback)
        soundLevelCallback = null
        zegoStreams.clear()
        multiWorkThread?.destroy()
        cameraDisplay?.destroy()
        cameraDisplay = null
        playRemoteVideoBeans.clear()
        mVideoCallbacks.clear()
        soundLevelCallbacks.clear()
    }

    fun onPause() {
        cameraDisplay?.onPause()
    }

    fun onResume() {
        cameraDisplay?.onResume()
    }

    /**
     * 加载流，比如在某一路流断开的情况下，需要重新加载
     */
    fun resetPlayRemoteVideo(targetUid: String?) {
        // Only uids cached by a start call can be reloaded. The old play is stopped, then the
        // cached bean is replayed with its renderView, which is null for voice.
        if (targetUid.isNullOrEmpty() || !playRemoteVideoBeans.containsKey(targetUid)) {
            return
        }
        val playRemoteVideoBean = playRemoteVideoBeans[targetUid]
        multiWorkThread?.stopPlay(targetUid)
        val toJson = JsonParseUtils.obj2Json(playRemoteVideoBean)
        multiWorkThread?.startPlay(toJson, playRemoteVideoBean?.renderView)
    }

    /**
     * 添加视频回调
     */
    fun addMVideoCallback(videoCallback: MVideoCallBack?) {
        if (videoCallback == null || mVideoCallbacks.contains(videoCallback)) {
            return
        }
        mVideoCallbacks.add(videoCallback)
    }

    /**
     * 移除视频回调(防止内存泄漏)
     */
    fun removeMVideoCallback(videoCallback: MVideoCallBack?) {
        if (null != videoCallback) {
            mVideoCallbacks.remove(videoCallback)
        }
    }

    fun removePlayBean(targetUid: String) {
        // Removal is what stops resetPlayRemoteVideo from reloading this uid.
        if (playRemoteVideoBeans.containsKey(targetUid)) {
            playRemoteVideoBeans.remove(targetUid)
        }
    }

    fun cachePlayBean(targetUid: String, bean: PlayRemoteVideoBean) {
        // The first bean for a uid wins, so a repeated start with new params still reloads the old
        // ones until stopPlayRemoteVideo removes the entry.
        if (!playRemoteVideoBeans.containsKey(targetUid)) {
            // 加载流参数类
            playRemoteVideoBeans[targetUid] = bean
        }
    }

    /**
     * 进行拉流（直播画面）
     *
     * @param channel    频道
     * @param uid        自己的视频通话uid
     * @param targetUid  对方的视频通话uid
     * @param token      token
     * @param renderView 视频组件
     */
    fun startPlayRemoteVideo(channel: String, uid: String?, targetUid: String, token: String?, renderView: View) {
        HFLog.dToFile(TAG, "----startPlayRemoteVideo--$channel---$uid----$targetUid----$token")
        // A changed channel triggers checkChannel before the play starts.
        updateChannel(channel)
        val bean: PlayRemoteVideoBean = PlayRemoteVideoBean()
        bean.channel = channel
        bean.targetuid = targetUid
        // With no uid given, the user or visitor id is used.
        if (uid.isNullOrEmpty()) {
            bean.uid = UserInfoUtils.getUserOrVisitorId()
        } else {
            bean.uid = uid
        }
        if (!token.isNullOrEmpty()) {
            // A null or empty token leaves bean.token unset.
            bean.token = JsonParseUtils.json2Obj(token, RemoteVideoToken::class.java)
        }
        bean.renderView = renderView
        val toJson = JsonParseUtils.obj2Json(bean)
        HFLog.dToFile(TAG, "----startPlayRemoteVideo--$toJson---")
        multiWorkThread?.startPlay(toJson, renderView)
        // 加载流参数类
        this.cachePlayBean(targetUid, bean)
    }

    /**
     * 进行拉流（仅音频）
     *
     * @param channel   频道
     * @param uid       自己的视频通话uid
     * @param targetUid 对方的视频通话uid
     * @param token     token
     */
    fun startPlayRemoteVoice(channel: String, uid: String?, targetUid: String, token: String?) {
        // Any exception skips both the play and the caching, so a failed voice start leaves
        // nothing to reload.
        try {
            HFLog.dToFile(TAG, "----startPlayRemoteVoice--$channel---$uid----$targetUid----$token")
            updateChannel(channel)
            val bean: PlayRemoteVideoBean = PlayRemoteVideoBean()
            bean.channel = channel
            bean.targetuid = targetUid
            if (uid.isNullOrEmpty()) {
                bean.uid = UserInfoUtils.getUserOrVisitorId()
            } else {
                bean.uid = uid
            }
            if (!token.isNullOrEmpty()) {
                bean.token = JsonParseUtils.json2Obj(token, RemoteVideoToken::class.java)
            }
            val toJson = JsonParseUtils.obj2Json(bean)
            HFLog.dToFile(TAG, "----startPlayRemoteVoice--$toJson")
            multiWorkThread?.startPlay(toJson, null)
            // 加载流参数类
            this.cachePlayBean(targetUid, bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 停止拉流（直播画面）
     */
    fun stopPlayRemoteVideo(targetUid: String) {
        // Stopping before removal means later play failures for this uid are not reloaded.
        multiWorkThread?.stopPlay(targetUid)
        removePlayBean(targetUid)
    }

    /**
     * 分发视频拉取首帧回调
     */
    fun dispatchFirstVideo(targetUid: String?) {
        // Events are dropped when nobody listens or the uid is null or empty.
        if (CollectionUtils.isEmpty(mVideoCallbacks)) {
            return
        }
        if (targetUid.isNullOrEmpty()) {
            return
        }
        for (videoCallback in mVideoCallbacks) {
            videoCallback.onReceiveFirstVideo(targetUid)
        }
    }

    /**
     * 添加音量回调
     */
    fun addSoundLevelCallback(soundLevelCallBack: MVideoSoundLevelCallBack?) {
        if (soundLevelCallBack == null || soundLevelCallbacks.contains(soundLevelCallBack)) {
            return
        }
        soundLevelCallbacks.add(soundLevelCallBack)
    }

    /**
     * 移除音量回调(防止内存泄漏)
     */
    fun removeSoundLevelCallback(soundLevelCallBack: MVideoSoundLevelCallBack?) {
        if (null != soundLevelCallBack) {
            soundLevelCallbacks.remove(soundLevelCallBack)
        }
    }

    /**
     * 分发音量回调
     */
    fun dispatchSoundLevel(targetUid: String?, soundLevel: Float?) {
        if (CollectionUtils.isEmpty(soundLevelCallbacks)) {
            return
        }
        // Reports with a null or empty uid or a null level never reach listeners.
        if (targetUid.isNullOrEmpty() || soundLevel == null) {
            return
        }
        for (soundLevelCallBack in soundLevelCallbacks) {
            soundLevelCallBack.onReceiveSoundLevel(targetUid, soundLevel)
        }
    }

    fun setPlayVolume(uid: String, volume: Int) {
        // Volume is passed to the worker as is, for the stream of that uid.
        multiWorkThread?.setPlayVolume(uid, volume)
    }
}
