/*
 * Declares the messaging module's Retrofit endpoints, mixing RxJava Observable methods with
 * suspend functions that return HttpContentBean directly. Most calls share the
 * /coop/mobile/index.php path, so requests to it differ only by their query or form parameters,
 * often a padapi value or a caller-built map. The /api/im methods use dedicated paths instead.
 */
package com.fv.live.msg.request

import com.fv.live.msg.bean.BlackListBean
import com.fv.live.msg.bean.IMBlockStatusBean
import com.fv.live.msg.bean.IMInitMsg
import com.fv.live.msg.bean.IMSendTipsBean
import com.fv.live.msg.bean.IMTokenBean
import com.fv.live.msg.bean.ImsearchBean
import com.hf.baselib.bean.FrienListdBean
import com.hf.baselib.bean.HfImTopListBean
import com.hf.baselib.bean.ImFriendBean
import com.hf.baselib.net.bean.HttpContentBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MsgApi {
    @GET("/coop/mobile/index.php")
    fun getUserInfoByuid(
        @QueryMap queryStr: Map<String, String>
    ): Observable<HttpContentBean<List<ImsearchBean>>>

    @GET("/coop/mobile/index.php")
    suspend fun getInitMsg(@QueryMap queryStr: Map<String, String>): HttpContentBean<IMInitMsg>

    /**
     * This is the Rx variant on the shared path, selected by padapi. getToken below uses the
     * separate /api/im/getToken path with no parameters.
     */
    @GET("/coop/mobile/index.php")
    fun getIMToken(
        @Query(value = "padapi") padapi: String): Observable<HttpContentBean<IMTokenBean>>

    @GET("/api/im/getToken")
    suspend fun getToken(): HttpContentBean<IMTokenBean>

    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun getSendTips(
        @Query(value = "padapi") padapi: String,
        @FieldMap way: Map<String, String>
    ): HttpContentBean<IMSendTipsBean>

    /**
     * isAll and page are typed as String, so callers convert numbers and flags themselves before
     * calling.
     */
    @GET("/coop/mobile/index.php")
    fun getIMTopList(@Query(value = "padapi") padapi: String, @Query(value = "isAll") isAll:String,@Query(value = "page") page:String
    ): Observable<HttpContentBean<HfImTopListBean>>

    @GET("/coop/mobile/index.php")
    suspend fun getBlockStatus(
        @Query(value = "padapi") padapi: String,
        @Query(value = "code") code: String
    ): HttpContentBean<IMBlockStatusBean>

    @GET("/coop/mobile/index.php")
    suspend fun getImMyFrendList(@QueryMap queryStr: Map<String, String>): HttpContentBean<ImFriendBean>

    @GET("/coop/mobile/index.php")
    suspend fun addFriend(@QueryMap queryStr: Map<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    suspend fun delFriend(@QueryMap queryStr: Map<String, String>): HttpContentBean<String>
    @GET("/coop/mobile/index.php")
    suspend fun addFriendList(@QueryMap queryStr: Map<String, String>): HttpContentBean<ImFriendBean>

    @GET("/coop/mobile/index.php")
    suspend fun searFriendList(@QueryMap queryStr: Map<String, String>): HttpContentBean<List<FrienListdBean>>

    @GET("/coop/mobile/index.php")
    suspend fun addFollow(@QueryMap queryStr: Map<String, String>): HttpContentBean<String>
    @GET("/coop/mobile/index.php")
    suspend fun imBlack(@QueryMap map: Map<String, String>): HttpContentBean<String>
    /**
     * Unlike the index.php calls, this map carries Int values, which Retrofit turns into query
     * strings.
     */
    @GET("/api/im/blacklist")
    suspend fun imBlackList(@QueryMap map: Map<String, Int>): HttpContentBean<BlackListBean>

    /**
     * Follows the same Int-valued map convention as imBlackList, and the result is a plain String
     * payload.
     */
    @GET("/api/im/setChatRange")
    suspend fun setIMRange(@QueryMap map: Map<String, Int>): HttpContentBean<String>
}
