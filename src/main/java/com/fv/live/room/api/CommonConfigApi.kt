/*
 * Retrofit declarations for downloading shared live-room configuration. Two kinds of call are
 * declared. The first kind are RxJava Observables that GET a fixed path and return the body
 * wrapped in HttpContentBean. The second kind are streaming Calls that fetch whatever absolute
 * address the caller passes in. Many of the Observable calls share one path.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.BadgeConfigBean
import com.fv.live.room.bean.EmojiConfigBean
import com.fv.live.room.bean.GiftConfigBean
import com.fv.live.room.bean.PublicChatBubbleListBean
import com.fv.live.room.bean.RankIconConfigBean
import com.fv.live.room.bean.UserLevelConfigBean
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab
import com.hf.baselib.bean.GodsCarBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * @des 公用配置
 */
interface CommonConfigApi {

    /**
     * 公共直播间的聊天表情配置
     * */
    @GET("/emoji/configList.php")
    fun getEmojiConfig(): Observable<HttpContentBean<EmojiConfigBean>>

    /**
     * The Observables on this path differ only in the query map the caller builds, which alone
     * decides what the server returns.
     */
    @GET("/coop/mobile/index.php")
    fun getUserLevelConfig(@QueryMap map: Map<String, String>): Observable<HttpContentBean<UserLevelConfigBean>>

    @GET
    @Streaming
    fun getUserLevel(@Url downloadUrl: String): Call<ResponseBody>

    /**
     * Has the same signature as the other streaming downloads, which differ only by name.
     */
    @GET
    @Streaming
    fun downloadConfig(@Url downloadUrl: String): Call<ResponseBody>

    @GET
    @Streaming
    fun downEmojiConfig(@Url downloadUrl: String): Call<ResponseBody>

    @GET
    @Streaming
    fun downGiftConfig(@Url downloadUrl: String): Call<ResponseBody>

    @GET("/coop/mobile/index.php")
    fun getGiftConfig(@QueryMap map: Map<String, String>): Observable<HttpContentBean<GiftConfigBean>>

    @GET("/coop/mobile/index.php")
    fun getBadgeConfig(@QueryMap map: Map<String, String>): Observable<HttpContentBean<BadgeConfigBean>>

    /**
     * 获取主播排名图标
     * */
    @GET("/coop/mobile/index.php")
    fun getAnchorRankIconConfig(@QueryMap map: Map<String, String>): Observable<HttpContentBean<RankIconConfigBean>>

    @GET
    @Streaming
    fun getBadgeList(@Url downloadUrl: String): Call<ResponseBody>

    @GET
    @Streaming
    fun getCarList(@Url downloadUrl: String): Call<ResponseBody>

    @GET("/coop/mobile/index.php")
    fun getPublicChatBubbleConfig(@QueryMap map: Map<String, String>): Observable<HttpContentBean<PublicChatBubbleListBean>>

    @GET("/coop/mobile/index.php")
    fun getGodDriveConfig(@QueryMap map: Map<String, String>): Observable<HttpContentBean<GodsCarBean>>

    /**
     * 公共直播间的表情 tab
     * */
    @GET("/coop/mobile/index.php")
    fun getEmojiTabList(@QueryMap map: Map<String, String>): Observable<HttpContentBean<List<ExpressKeyBoardTab>>>
}
