/*
 * Retrofit interface of suspend calls for interactive emoji. Privilege queries and random sends
 * are both form-encoded POSTs to the same path and differ only in the field map the caller
 * supplies. Room configuration and recommendations are fetched with GETs.
 */
package com.fv.live.room.publicchat.emotion

import com.fv.live.room.publicchat.bean.EmojiPrivilege
import com.fv.live.room.publicchat.bean.EmojiResEntity
import com.fv.live.room.publicchat.bean.InteractiveEmojiSendResult
import com.fv.live.room.publicchat.bean.RecommendedEmojiBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InteractiveEmojiApi {

    /** 获取互动表情权限 */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun getEmojiPrivileges(
        @FieldMap params: Map<String, String>
    ): HttpContentBean<List<EmojiPrivilege>>

    /** 获取互动表情在某房间的配置 */
    @GET("/emoji/configList.php")
    suspend fun getRoomConfig(
        @Query("act") action: String = "byRoom",
        @Query("ruid") roomUid: String,
    ): HttpContentBean<List<EmojiResEntity>>


    /**
     * Fetches the recommendation list without any query parameters.
     */
    @GET("/emoji/recommendList.php")
    suspend fun getRecommendedEmotions(): HttpContentBean<List<RecommendedEmojiBean>>

    /** 发送随机表情 */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun sendRandom(
        @FieldMap params: Map<String, String>
    ): HttpContentBean<InteractiveEmojiSendResult>
}
