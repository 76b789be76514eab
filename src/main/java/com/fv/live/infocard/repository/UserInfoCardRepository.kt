/*
 * Provides the user info card's network calls over two transports: HTTP requests through the
 * coroutine Retrofit instance from HFNetWorkManager, and TCP commands through TcpPipeBus. Each
 * HTTP call builds a fresh string map whose "padapi" entry names the server script, creates a
 * UserInfoCardApi proxy and returns the reply as it arrives. The room privilege actions all go
 * through sendPrivSocket, which pairs a parameter object with a command type string and returns an
 * Observable of the socket response. The repository keeps no state between calls; the room
 * blacklist calls read the login uid and ticket from UserInfoUtils at the moment they run.
 */
package com.fv.live.infocard.repository

import com.fv.live.infocard.api.UserInfoCardApi
import com.fv.live.infocard.params.UserPrivConverter
import com.fv.live.room.inforcard.params.UserEnableSpeakParam
import com.fv.live.room.inforcard.params.UserKickOutParam
import com.fv.live.room.inforcard.params.UserPrivOperateSocketParam
import com.fv.live.room.inforcard.params.UserPrivSocketParam
import com.hf.baselib.bean.BlacklistBean
import com.hf.baselib.bean.UserCardBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpRequestConverter
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

import io.reactivex.rxjava3.core.Observable

import java.util.HashMap

class UserInfoCardRepository : BaseRepository() {
    /**
     * The apply block fills padapi and uid, and roomUid is added after it, so the request carries
     * three fields; the HttpContentBean is returned unchanged.
     */
    suspend fun userProfileInfo(uid: String, ruid: String): HttpContentBean<UserCardBean> {
        val params = HashMap<String, String>().apply {
            put("padapi", "user-infoCard-infoCard.php")
            put("uid", uid)
        }
        params["roomUid"] = ruid
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(UserInfoCardApi::class.java)
            .userProfileInfo(params)
    }

    /**
     * Each privilege method differs only in its parameter class and its command type string; uid
     * and rid go into the parameter exactly as given.
     */
    fun addAdmin(uid: String, rid: String): Observable<TcpResponse> {
        return sendPrivSocket(UserPrivOperateSocketParam(uid, rid), "priv_setadmin")
    }

    fun revokeAdmin(uid: String, rid: String): Observable<TcpResponse> {
        return sendPrivSocket(UserPrivOperateSocketParam(uid, rid), "priv_deladmin")
    }

    /**
     * duration stays a string and is passed through to UserKickOutParam without parsing or range
     * checks.
     */
    fun kickOutRoom(uid: String, rid: String, duration: String): Observable<TcpResponse> {
        return sendPrivSocket(
            UserKickOutParam(
                uid,
                rid,
                duration
            ), "priv_kill")
    }

    /**
     * Muting sends a duration inside UserEnableSpeakParam, while enableSpeak below sends only uid
     * and rid.
     */
    fun disableSpeak(uid: String, rid: String, duration: String): Observable<TcpResponse> {
        return sendPrivSocket(UserEnableSpeakParam(uid, rid, duration), "priv_stopmsg")
    }

    fun enableSpeak(uid: String, rid: String): Observable<TcpResponse> {
        return sendPrivSocket(
            UserPrivOperateSocketParam(
                uid,
                rid
            ), "priv_recover")
    }

    fun closeIp(uid: String, rid: String): Observable<TcpResponse> {
        return sendPrivSocket(UserPrivOperateSocketParam(uid, rid), "priv_closeip")
    }

    /**
     * A new UserPrivConverter is built for every call, so each command carries its own type.
     * content is assigned before TcpPipeBus receives the converter, so the bus gets both the type
     * and the payload together.
     */
    fun sendPrivSocket(
        content: UserPrivSocketParam,
        type: String
    ): Observable<TcpResponse> {
        val privConverter: TcpRequestConverter<UserPrivSocketParam> = UserPrivConverter(type)
        privConverter.content = content
        return TcpPipeBus.getInstance().sendTcpCmd(privConverter)
    }


    /**
     * 直接加入黑名单，拉黑
     */
    suspend fun userBlack(type: String, tuid: String): HttpContentBean<String> {
        // Unlike the room blacklist calls below, this request adds no login uid or ticket of its
        // own.
        val params = HashMap<String, String>().apply {
            put("type", type)
            put("tuid", tuid)
            put("padapi", "coop-mobile-addBadUser.php")
        }
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(UserInfoCardApi::class.java)
            .userBlack(params)
    }

    suspend fun blackListUser(tuid: String, ruid: String): HttpContentBean<String> {
        val params = HashMap<String, String>().apply {
            put("padapi", "videoLove-room-addRoomVoiceBlack.php")
            put("tuid", tuid)
            put("ruid", ruid)
            put("logiuid", UserInfoUtils.getLoginUid())
            put("encpass", UserInfoUtils.getTicket())
        }
        // When content comes back null or blank, it is overwritten with msg so callers can read
        // one field. For example, content "" and msg "x" leaves content "x"; a non-blank content
        // is kept.
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(UserInfoCardApi::class.java)
            .blackListCurUser(params).apply {
                if (content.isNullOrBlank()) {
                    content = msg
                }
            }
    }

    // 获取黑名单数据
    suspend fun getRoomBlackList(ruid: String, page: Int): HttpContentBean<BlacklistBean> {
        // page is sent as its decimal text, so 2 becomes "2", with no lower or upper bound checked
        // here.
        val params = HashMap<String, String>().apply {
            put("padapi", "videoLove-room-getRoomVoiceBlackList.php")
            put("ruid", ruid)
            put("page", page.toString())
            put("logiuid", UserInfoUtils.getLoginUid())
            put("encpass", UserInfoUtils.getTicket())
        }
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(UserInfoCardApi::class.java)
            .getRoomBlackList(params)
    }

    // 移除黑名单
    suspend fun deleteRoomBlackList(ruid: String, tuid: String): HttpContentBean<String> {
        // Sends the same fields as blackListUser, and the reply is returned without the content
        // fallback.
        val params = HashMap<String, String>().apply {
            put("padapi", "videoLove-room-delRoomVoiceBlack.php")
            put("ruid", ruid)
            put("tuid", tuid)
            put("logiuid", UserInfoUtils.getLoginUid())
            put("encpass", UserInfoUtils.getTicket())
        }
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(UserInfoCardApi::class.java)
            .deleteRoomBlackList(params)
    }

}
