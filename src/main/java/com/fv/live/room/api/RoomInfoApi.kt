/*
 * Collects the live room's server calls, covering rankings, room info, fans, chat clearing,
 * passwords, follow, PK and invite lists. Most target the shared index.php path, so the parameter
 * map selects the operation; three use dedicated REST paths. Two styles coexist here. Observable
 * methods stay cold, repeating the request on every subscription and reporting failures through
 * onError. Suspend methods return a nullable wrapper and throw HttpException on a non-2xx status.
 * Methods typed HttpContentBean<Any> leave the payload untyped, so only the wrapper's own fields
 * are usable there.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.LiveEndRecommendContent
import com.fv.live.room.bean.MyFansListBean
import com.fv.live.room.bean.RadioConnectPkUserBean
import com.fv.live.room.bean.RadioGiftListBean
import com.fv.live.room.bean.RadioPkInitResultBean
import com.fv.live.room.bean.RadioPkTokenResult
import com.fv.live.room.bean.RankListBean
import com.fv.live.room.bean.RankingListContentBean
import com.fv.live.room.bean.RoomChatClearContent
import com.fv.live.room.bean.RoomFansListBean
import com.fv.live.room.bean.VoicePKRankingListBean
import com.fv.live.room.bean.VoiceRoomInviteListBean
import com.hf.baselib.bean.BoxAppendPropsBean
import com.hf.baselib.bean.NewUserPopupBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.PreLiveBean
import com.hf.baselib.bean.RoomPluginBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * On the form POSTs, padapi is a separate query argument because the map goes into the body.
 * Putting padapi into the map would send it as a form field instead.
 */
interface RoomInfoApi {

    /**
     * getRoomRankList and getRoomEnergyList share the path, parameter style and RankListBean
     * result, so only the map keys passed by callers separate them.
     */
    @GET("/coop/mobile/index.php")
    fun getRoomRankList(@QueryMap map: Map<String, String>): Observable<HttpContentBean<RankListBean>>

    @GET("/coop/mobile/index.php")
    fun getRoomEnergyList(@QueryMap map: Map<String, String>): Observable<HttpContentBean<RankListBean>>

    /**
     * Room info is sent as a form body with no padapi query, unlike the suspend POSTs below.
     * getLiveRoomInfo uses the same form shape and NewWrapRoomInfo result, but it suspends instead
     * of returning an Observable.
     */
    @POST("/coop/mobile/index.php")
    @FormUrlEncoded
    fun getRoomInfo(@FieldMap map: Map<String, String>): Observable<HttpContentBean<NewWrapRoomInfo>>

    /**
     * Like every Observable here, this one is cold: each subscription issues a fresh request with
     * the map as query parameters.
     */
    @GET("/coop/mobile/index.php")
    fun getRoomFansList(@QueryMap map: Map<String, String>): Observable<HttpContentBean<RoomFansListBean>>

    /**
     * Returns a bare list inside the wrapper rather than a container bean, as getRecLiveAfterStop
     * and recentPkRooms also do.
     */
    @GET("/coop/mobile/index.php")
    fun getBoxAppendProps(@QueryMap map: Map<String, String>): Observable<HttpContentBean<List<BoxAppendPropsBean>>>

    /**
     * clearLoveHouse below is overloaded. The two-argument form POSTs padapi plus a form body,
     * while the one-argument form sends a GET with query parameters only, and Kotlin picks between
     * them by argument count.
     */
    @POST("/coop/mobile/index.php")
    @FormUrlEncoded
    suspend fun clearRoomChat(@Query("padapi") padapi: String, @FieldMap map: Map<String, String>): HttpContentBean<RoomChatClearContent>?

    @POST("/coop/mobile/index.php")
    @FormUrlEncoded
    suspend fun clearLoveHouse(@Query("padapi") padapi: String, @FieldMap map: Map<String, String>): HttpContentBean<String>?

    @GET("/coop/mobile/index.php")
    suspend fun clearLoveHouse(@QueryMap map: Map<String, String>): HttpContentBean<String>?

    @POST("/coop/mobile/index.php")
    @FormUrlEncoded
    suspend fun setRadioRoomPwd(@Query("padapi") padapi: String, @FieldMap map: Map<String, String>): HttpContentBean<String>?

    @GET("/coop/mobile/index.php")
    suspend fun offRadioRoomLive(@QueryMap map: Map<String, String>): HttpContentBean<String>?

    //检查电台房间密码是否正确
    @POST("/coop/mobile/index.php")
    @FormUrlEncoded
    suspend fun checkRadioRoomPwd(@Query("padapi") padapi: String, @FieldMap map: Map<String, String>): HttpContentBean<String>?


    @GET("/coop/mobile/index.php")
    suspend fun followAnchor(@QueryMap map: Map<String, String>): HttpContentBean<String>?

    @GET("/api/room/stopLiveRecom")
    fun getRecLiveAfterStop(@QueryMap map: Map<String, String>): Observable<HttpContentBean<List<LiveEndRecommendContent>>>

    //获取开播的直播详情
    @POST("/coop/mobile/index.php")
    @FormUrlEncoded
    suspend fun getLiveRoomInfo(@FieldMap map: Map<String, String>): HttpContentBean<NewWrapRoomInfo>?

    @GET("/coop/mobile/index.php")
    fun getPlugin(@QueryMap map: Map<String, String>): Observable<HttpContentBean<RoomPluginBean>>

    //前置直播间相关信息
    @GET("/coop/mobile/index.php")
    fun getPreLive(@QueryMap map: Map<String, String>): Observable<HttpContentBean<PreLiveBean>>

    /**
     * getMyFansRank and the suspending getRankingList both parse MyFansListBean, so a change to
     * that bean affects both calls.
     */
    @GET("/coop/mobile/index.php")
    fun getMyFansRank(@QueryMap map: Map<String, String>): Observable<HttpContentBean<MyFansListBean>>

    //注册发送首次充值弹窗
    @GET("/coop/mobile/index.php")
    suspend fun sendFirstRechargePop(@QueryMap map: Map<String, String>):HttpContentBean<Any>?

    @GET("/coop/mobile/index.php")
    suspend fun roomCallback(@QueryMap map: Map<String, String>):HttpContentBean<Any>?

    /**
     * 推流控制
     */
    @GET("/coop/mobile/index.php")
    suspend fun publishControl(@QueryMap map: Map<String, String>): HttpContentBean<String>?

    //分站榜,总榜
    @GET("/coop/mobile/index.php")
    suspend fun getRankingList(@QueryMap map: Map<String, String>): HttpContentBean<MyFansListBean>?

    //互动流表情次数
    @GET("/api/claspedFist/sendFlyFloat")
    fun fistFlyFloat(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>

    //举报
    @GET("/coop/mobile/index.php")
    suspend fun reportUserRecommend(@QueryMap map: Map<String, String>): HttpContentBean<Any>?

    //推荐用户
    @GET("/coop/mobile/index.php")
    suspend fun inviteUserRecommend(@QueryMap map: Map<String, String>): HttpContentBean<String>?

    @GET("/coop/mobile/index.php")
    fun msgRoomUserSys(@QueryMap map: Map<String, String>): Observable<String>

    //获取房间实时榜单
    @GET("/coop/mobile/index.php")
    suspend fun getNowRankingList(@QueryMap map: Map<String, String>): HttpContentBean<RankingListContentBean>?

    //电台直播拉流token
    @GET("/coop/mobile/index.php")
    suspend fun getPkToken(@QueryMap map: Map<String, String>): HttpContentBean<RadioPkTokenResult>?

    //获取新手弹窗
    @GET("/coop/mobile/index.php")
    suspend fun getNewUserPopInfo(@QueryMap map: Map<String, String>):HttpContentBean<NewUserPopupBean>?

    //获取语音房公会排行榜
    @GET("/coop/mobile/index.php")
    suspend fun getVoicePKRankingList(@QueryMap map: Map<String, String>): HttpContentBean<VoicePKRankingListBean>?

    //获取语音房间邀请麦上人员
    @GET("/coop/mobile/index.php")
    suspend fun getVoiceRoomInviteList(@QueryMap map: Map<String, String>): HttpContentBean<VoiceRoomInviteListBean>?

    //获取头饰
    @GET("/coop/mobile/index.php")
    suspend fun getHatList(@QueryMap map: Map<String, String>): HttpContentBean<RadioGiftListBean>?

    //PK 初始化请求
    @GET("/coop/mobile/index.php")
    suspend fun radioPKInit(@QueryMap map:Map<String,String>):HttpContentBean<RadioPkInitResultBean>?

    //设置pk时长
    @GET("/coop/mobile/index.php")
    suspend fun radioPKSetTime(@QueryMap map:Map<String,String>):HttpContentBean<String>?

    //用户发起pk 和 取消pk
    @GET("/coop/mobile/index.php")
    suspend fun radioUserPkHandle(@QueryMap map:Map<String,String>):HttpContentBean<String>?

    // 最近pk房间列表
    @GET("/coop/mobile/index.php")
    suspend fun recentPkRooms(@QueryMap map:Map<String,String>):HttpContentBean<List<RadioConnectPkUserBean>>?
}
