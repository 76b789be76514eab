/*
 * Builds the query maps for live-room requests and passes each one to a RoomInfoApi proxy taken
 * from one of the shared Retrofit instances in HFNetWorkManager. The older calls return RxJava
 * Observables from the JSON Retrofit, or from the string Retrofit for getMsgRoomInSys. The newer
 * calls are suspend functions on the coroutine Retrofit and return the parsed HttpContentBean
 * directly. Each call is independent of the others. Many of them read the login ticket and uid
 * from UserInfoUtils when they run, so the current login at call time is the one sent.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.RoomInfoApi
import com.fv.live.room.bean.MyFansListBean
import com.fv.live.room.bean.RadioGiftListBean
import com.fv.live.room.bean.RadioPkTokenResult
import com.fv.live.room.bean.RankListBean
import com.fv.live.room.bean.RankingListContentBean
import com.fv.live.room.bean.RoomFansListBean
import com.fv.live.room.bean.VoicePKRankingListBean
import com.fv.live.room.bean.VoiceRoomInviteListBean
import com.hf.baselib.bean.NewUserPopupBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

class RoomInfoRepository : BaseRepository() {

    /**
     * Sends the ticket as encpass and the login uid as playeruid, not as logiuid as the suspend
     * calls do. A null ruid or rid is still sent, as an empty string.
     */
    fun getRoomInfo(ruid: String?, rid: String?): Observable<HttpContentBean<NewWrapRoomInfo>> {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "coop-mobile-inroom.php"
        map["ruid"] = ruid ?: ""
        map["rid"] = rid ?: ""
        map["encpass"] = UserInfoUtils.getTicket()
        map["project"] = "fvlive"
        map["playeruid"] = UserInfoUtils.getLoginUid()

        // A new RoomInfoApi proxy is created on every call, and no schedulers are applied here.
        // Threading is left to the subscriber, unlike RoomSlideRepository.
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomInfoApi::class.java)
            .getRoomInfo(map)
    }
    var wrapRoomInfo: NewWrapRoomInfo? = null

    /**
     * Takes the same id and from parameters as getRankList but uses a different endpoint and Api
     * method. Both parse into RankListBean, and neither sends login credentials.
     */
    fun getRoomEnergyList(ruid: String?): Observable<HttpContentBean<RankListBean>> {
        val map = mutableMapOf<String, String>()
        map["id"] = ruid ?: ""
        map["from"] = "app"
        map["padapi"] = "room-getRoomFans.php"

        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomInfoApi::class.java)
            .getRoomEnergyList(map)
    }

    fun getRankList(ruid: String?): Observable<HttpContentBean<RankListBean>> {
        val map = mutableMapOf<String, String>()
        map["id"] = ruid ?: ""
        map["from"] = "app"
        map["padapi"] = "room-getRoomFansPro.php"

        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomInfoApi::class.java)
            .getRoomRankList(map)
    }

    /**
     * Uses the same endpoint as getRankingList but sends no act and no credentials, and returns an
     * Observable instead of suspending.
     */
    fun getMyFansRank(ruid: String?): Observable<HttpContentBean<MyFansListBean>> {
        val map = mutableMapOf<String, String>()
        map["uid"] = ruid ?: ""
        map["padapi"] = "room-getDataActive.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomInfoApi::class.java)
            .getMyFansRank(map)
    }

    /**
     * Because tm defaults to an empty string, the tm key is always present in the request.
     */
    fun getRoomFansList(ruid: String?, tm: String = ""): Observable<HttpContentBean<RoomFansListBean>> {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "room-getRoomListPro.php"
        map["id"] = ruid ?: ""
        map["tm"] = tm
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomInfoApi::class.java)
            .getRoomFansList(map)
    }

    /**
     * Goes through the string Retrofit, so the Observable emits the raw response body without
     * parsing it; content is sent unchanged under t.
     */
    fun getMsgRoomInSys(content: String): Observable<String> {
        val map = mutableMapOf<String, String>()
        map["t"] = content
        return HFNetWorkManager.getInstance().getRXStringnRetrofit().create(
            RoomInfoApi::class.java
        ).msgRoomUserSys(map)
    }

    /**
     * Copies every top-level key of the callback JSON into the map as a string. For example,
     * {"a":"1","padapi":"x"} yields a=1 and padapi=x, plus the credentials. JSONObject throws
     * JSONException if callback is not a JSON object, and that is raised to the caller before any
     * request is made.
     */
    suspend fun doRoomCallback(callback: String): HttpContentBean<Any>? {
        val map = mutableMapOf<String, String>()
        val jsonData = JSONObject(callback)
        val iterator = jsonData.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            map[key] = jsonData.getString(key)
        }
        // These are set after the copy, so they override any encpass or logiuid keys supplied in
        // the callback JSON.
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RoomInfoApi::class.java)
            .roomCallback(map)
    }

    suspend fun getNowRankingList(uid: String): HttpContentBean<RankingListContentBean>? {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "room-getRoomFans.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        // Unix time in whole seconds, truncated by integer division; for example, 12345678 ms
        // becomes "12345".
        map["t"] = (System.currentTimeMillis() / 1000).toString()
        map["id"] = uid
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RoomInfoApi::class.java)
            .getNowRankingList(map)
    }

    /**
     * Uses the same endpoint as getMyFansRank but adds act=profile and the login ticket and uid.
     */
    suspend fun getRankingList(uid: String): HttpContentBean<MyFansListBean>? {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "room-getDataActive.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        map["act"] = "profile"
        map["uid"] = uid
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RoomInfoApi::class.java)
            .getRankingList(map)
    }

    suspend fun getVoicePkRankingList(type: Int): HttpContentBean<VoicePKRankingListBean>? {

        val map = mutableMapOf<String, String>()
        map["padapi"] = "event-2025-voicePk-index.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        // type is sent as its decimal text, so 2 becomes "2".
        map["type"] = type.toString()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RoomInfoApi::class.java)
            .getVoicePKRankingList(map)
    }

    /**
     * By default sort is "1" and page is 1. page is sent as text, so page 3 becomes "3".
     */
    suspend fun getVoiceRoomInviteList(
        ruid: String?,
        sort: String = "1",
        page: Int = 1
        ): HttpContentBean<VoiceRoomInviteListBean>? {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "voice-newVoice-getVoiceRoomList.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        map["ruid"] = ruid ?: ""
        map["sort"] = sort
        map["page"] = page.toString()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RoomInfoApi::class.java)
            .getVoiceRoomInviteList(map)
    }

    suspend fun getHatList(uid: String, isNewRadio: Boolean): HttpContentBean<RadioGiftListBean>? {
        val map = mutableMapOf<String, String>()
        map["id"] = uid
        map["logiuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        // isNewRadio only chooses which endpoint is called; all other parameters stay the same.
        map["padapi"] = if (isNewRadio) "videoLove-voice-getVoiceRoomSoundFans.php" else "room-getVoiceRoomSoundFans.php"
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RoomInfoApi::class.java)
            .getHatList(map)
    }

    suspend fun getPkToken(ruid: String): HttpContentBean<RadioPkTokenResult>? {
        val map = mutableMapOf<String, String>()
        map["act"] = "getToken"
        // The room id passed as ruid is sent under the rid key, together with act=getToken.
        map["rid"] = ruid
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RoomInfoApi::class.java)
            .getPkToken(map)
    }

    /**
     * Adds no ticket or login uid here, and follow_method is always "0".
     */
    suspend fun followAnchor(uid: String): HttpContentBean<String>? {
        val map = mutableMapOf<String, String>()
        map["tuid"] = uid
        map["follow_method"] = "0"
        map["padapi"] = "coop-mobile-follow_add.php"
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RoomInfoApi::class.java)
            .followAnchor(map)
    }

    suspend fun getNewUserPopInfo(rid: String?): HttpContentBean<NewUserPopupBean>? {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "fastVoice-newUserPkg-getPopInfo.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        // A null rid is sent as an empty string rather than being left out.
        map["rid"] = rid ?: ""
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RoomInfoApi::class.java)
            .getNewUserPopInfo(map)
    }

    suspend fun sendFirstRechargePop(uid: String?): HttpContentBean<Any>? {
        val map = mutableMapOf<String, String>()
        map["padapi"] = "fastVoice-sendFirstRechargePop.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        // The uid argument is sent under the rid key, and null becomes an empty string.
        map["rid"] = uid ?: ""
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RoomInfoApi::class.java)
            .sendFirstRechargePop(map)
    }
}
