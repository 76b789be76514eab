/*
 * Builds form-parameter maps for live-room control endpoints and sends each one through a
 * `RoomInfoApi` service made from `HFNetWorkManager`'s shared Retrofit instances. Some methods
 * return an RxJava `Observable` built on the Rx JSON or string Retrofit. The suspend methods use
 * the coroutine JSON Retrofit and return a nullable `HttpContentBean`. The endpoint is named
 * either by a `padapi` entry in the map or by a path string passed as the first API argument. Most
 * write actions also attach the session ticket as `encpass` and the login uid. No state is held
 * between calls, since every call builds a fresh map and service.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.RoomInfoApi
import com.fv.live.room.bean.LiveEndRecommendContent
import com.fv.live.room.bean.RoomChatClearContent
import com.hf.baselib.bean.BoxAppendPropsBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.RoomPluginBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class RoomControlRepository : BaseRepository(){

    /**
     * A null `ruid` is sent as an empty string rather than being left out, so the server always
     * receives the key.
     */
    fun getPlugin(ruid: String?) : Observable<HttpContentBean<RoomPluginBean>> {
        val map = HashMap<String, String>()
        map.put("padapi","room-getRoomPlugin.php")
        map.put("ruid", ruid ?: "")
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomInfoApi::class.java).getPlugin(map)
    }

    /**
     * Room entry needs both ids plus the session ticket, the fixed project tag and the login uid
     * under `playeruid`. Null `ruid` or `rid` become empty strings.
     */
    suspend fun getRoomInfo(
        ruid: String?,
        rid: String?,
    ): HttpContentBean<NewWrapRoomInfo>? {
        val map = HashMap<String, String>()
        map["padapi"] = "coop-mobile-inroom.php"
        map["ruid"] = ruid ?: ""
        map["rid"] = rid ?: ""
        map["encpass"] = UserInfoUtils.getTicket()
        map["project"] = "fvlive"
        map["playeruid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(RoomInfoApi::class.java)
            .getLiveRoomInfo(map)
    }

    /**
     * Goes through the same `getBoxAppendProps` API method as the next function, so both parse the
     * same list type. Only the `padapi` endpoint differs, and this call sends no bundle or
     * template fields.
     */
    fun getBoxRoomAd(ruid: String?): Observable<HttpContentBean<List<BoxAppendPropsBean>>> {
        val map = HashMap<String, String>()
        map.put("padapi","coop-mobile-getGiftBoxAd.php")
        map.put("ruid", ruid ?: "")
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomInfoApi::class.java).getBoxAppendProps(map)
    }

    fun getBoxAppendProps(ruid: String?): Observable<HttpContentBean<List<BoxAppendPropsBean>>> {
        val map = HashMap<String, String>()
        map.put("padapi","room-giftBoxAppendProps.php")
        map.put("ruid", ruid ?: "")
        // `bundleType` and `tplType` are fixed strings on every call, and callers have no way to
        // change them.
        map.put("bundleType", "5")
        map.put("tplType", "1")
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomInfoApi::class.java).getBoxAppendProps(map)
    }



    /**
     * Sends only `ruid`, with no `padapi` key and no session fields. `ruid` must be non-null here.
     */
    fun getRecLiveAfterStop(ruid: String): Observable<HttpContentBean<List<LiveEndRecommendContent>>> {
        val map = HashMap<String, String>()
        map.put("ruid", ruid)
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomInfoApi::class.java).getRecLiveAfterStop(
            map
        )
    }

    /**
     * Uses the string Retrofit, so the body comes back as a raw `String` rather than an
     * `HttpContentBean`. The caller's text travels under the key `t`.
     */
    fun getMsgRoomInSys(content: String): Observable<String> {
        val map = HashMap<String, String>()
        map.put("t", content)
        map.put("padapi","room-getRoomMsgSys.php")
        return HFNetWorkManager.getInstance().getRXStringnRetrofit().create(RoomInfoApi::class.java).msgRoomUserSys(map)
    }

    /**
     * The `ruid` argument is sent under the key `rid`, and `fistId` under `id`.
     */
    fun fistFlyFloat(fistId: String, ruid: String): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map.put("id", fistId)
        map.put("rid", ruid)
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomInfoApi::class.java).fistFlyFloat(map)
    }

    /**
     * 电台房密码
     */
    suspend fun checkRadioRoomPwd(
        ruid: String,
        pwd: String
    ): HttpContentBean<String>? {
        // The endpoint goes in as a path argument rather than a `padapi` entry. The password is
        // put into the map exactly as given.
        val map = HashMap<String, String>()
        map["encpass"] = UserInfoUtils.getTicket()
        map["ruid"] = ruid
        map["password"] = pwd
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(RoomInfoApi::class.java)
            .checkRadioRoomPwd("voice-checkVoicePassword.php",map)
    }

    suspend fun clearLoveHouse(ruid: String?): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        // A null `ruid` becomes an empty string. Ticket and login uid identify who is clearing the
        // room.
        map["ruid"] = ruid ?: ""
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(RoomInfoApi::class.java)
            .clearLoveHouse("clearLoveHouse.php", map)
    }

    /**
     * `isVideoConvert` chooses between two endpoints, and `clearRadioRoomPwd` makes the same
     * choice. `isClearUser` is sent as its decimal text, for example 1 becomes "1".
     */
    suspend fun setRadioRoomPwd(ruid: String,pwd: String,isVideoConvert: Boolean,isClearUser:Int): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map.put("password",pwd)
        map.put("ruid",ruid)
        map.put("act","set")
        map.put("isClearUser","$isClearUser")
        map.put("encpass", UserInfoUtils.getTicket())
        map.put("logiuid", UserInfoUtils.getLoginUid())

        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(RoomInfoApi::class.java)
            .setRadioRoomPwd(
                if (isVideoConvert) "voiceLive-setPassword.php"
                else "voice-setVoicePassword.php"
            ,map)
    }
    /**
     * Shares the endpoint choice and the `setRadioRoomPwd` API method with the setter. The action
     * is `del` and no password is sent.
     */
    suspend fun clearRadioRoomPwd(ruid: String,isVideoConvert: Boolean): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map.put("ruid",ruid)
        map.put("act","del")
        map.put("encpass", UserInfoUtils.getTicket())
        map.put("logiuid", UserInfoUtils.getLoginUid())
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(RoomInfoApi::class.java)
            .setRadioRoomPwd(
                if (isVideoConvert) "voiceLive-setPassword.php"
                else "voice-setVoicePassword.php"
            , map)
    }

    // 清除房间公屏
    suspend fun clearRoomChat(ruid: String): HttpContentBean<RoomChatClearContent>? {
        // Unlike the other clear calls, the response is parsed into `RoomChatClearContent` rather
        // than `String`.
        val map = HashMap<String, String>()
        map["ruid"] = ruid
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(RoomInfoApi::class.java)
            .clearRoomChat("fastVoice-clearRoomChat.php", map)
    }

    /**
     * `act` is passed through unchanged, so its accepted values are whatever the endpoint allows.
     * This code does no checking.
     */
    suspend fun publishControl(ruid: String,act: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map.put("padapi","voice-operationVoiceMsg.php")
        map.put("act",act)
        map.put("ruid", ruid)
        map.put("encpass", UserInfoUtils.getTicket())
        map.put("logiuid", UserInfoUtils.getLoginUid())
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(RoomInfoApi::class.java)
            .publishControl(map)
    }
    /**
     * 关闭电台房直播
     */
    suspend fun offRadioRoomLive(uid: String): HttpContentBean<String>? {
        // Targets the room by `uid` rather than `ruid`, with the action fixed to `d`.
        val map = HashMap<String, String>()
        map.put("padapi","room-liveVideoAct.php")
        map.put("act","d")
        map.put("uid",uid)
        map.put("encpass", UserInfoUtils.getTicket())
        map.put("logiuid", UserInfoUtils.getLoginUid())
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(RoomInfoApi::class.java)
            .offRadioRoomLive(map)
    }

    /**
     * 房间离开推荐-邀请进房
     */
    suspend fun inviteUserRecommend(tuid: String): HttpContentBean<String>? {
        // Only the target uid and endpoint are sent, with no ticket or login uid added here.
        val map = HashMap<String, String>()
        map.put("padapi","fastVoice-userRecommend-invite.php")
        map.put("tuid",tuid)
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(RoomInfoApi::class.java)
            .inviteUserRecommend(map)
    }

    /**
     * 房间离开推荐-举报用户
     */
    suspend fun reportUserRecommend(uid:String, rid:String): HttpContentBean<Any>? {
        // The payload type is `Any`, so the response content is left untyped for the caller.
        val map = HashMap<String, String>()
        map.put("padapi","fastVoice-userRecommend-report.php")
        map.put("uid",uid)
        map.put("rid",rid)
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(RoomInfoApi::class.java)
            .reportUserRecommend(map)
    }

}
