/*
 * Declares the PK HTTP endpoints as a Retrofit service, where each call is a suspending GET that
 * must run inside a coroutine. Map arguments are sent as query-string parameters, and each
 * response body is parsed into an HttpContentBean wrapping a PK bean. Two paths are shared by
 * pairs of methods. The status path is read by both getPKStatus and setPKStatus, and the user path
 * by both pkSearchUser and randowmPKSearchUser.
 */
package com.fv.live.pk.api

import com.fv.live.pk.bean.ManyPKHelpBean
import com.fv.live.pk.bean.PKGameList
import com.fv.live.pk.bean.PKSearchBean
import com.fv.live.pk.bean.PKSelectUserBean
import com.fv.live.pk.bean.PkSettingTimeBean
import com.fv.live.pk.bean.PkStatusBean
import com.fv.live.pk.bean.RandomPKState
import com.fv.live.pk.bean.SinglePKHelpBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PKApi {
    @GET("/api/pk/status")
    suspend fun getPKStatus(@QueryMap map: Map<String, String>): HttpContentBean<RandomPKState>

    @GET("/api/pk/setPkTm")
    suspend fun setPkTm(@QueryMap map: Map<String, String>): HttpContentBean<String>

    @GET("/api/pk/getPkTm")
    suspend fun getPkTm(): HttpContentBean<PkSettingTimeBean>

    /**
     * Same path as getPKStatus; only the declared body type differs, so this reply is parsed as a
     * plain String instead of RandomPKState.
     */
    @GET("/api/pk/status")
    suspend fun setPKStatus(@QueryMap map: Map<String, String>): HttpContentBean<String>

    @GET("/api/pk/newPkState")
    suspend fun getPKState(@QueryMap map: Map<String, String>): HttpContentBean<PkStatusBean>

    @GET("/api/pk/list")
    suspend fun getPkList(@QueryMap map: Map<String, String>): HttpContentBean<PKSelectUserBean>

    @GET("/api/pk/manyTopList")
    suspend fun manyTopList(@QueryMap map: Map<String, String>): HttpContentBean<ManyPKHelpBean>

    @GET("/api/pk/topList")
    suspend fun topList(@QueryMap map: Map<String, String>): HttpContentBean<SinglePKHelpBean>

    @GET("/api/pk/icon")
    suspend fun getGameList(@QueryMap map: Map<String, String>): HttpContentBean<PKGameList>

    @GET("/api/pk/user")
    suspend fun pkSearchUser(@QueryMap map: Map<String, String>): HttpContentBean<PKSearchBean>

    /**
     * Same path as pkSearchUser but sends no query parameters at all.
     */
    @GET("/api/pk/user")
    suspend fun randowmPKSearchUser(): HttpContentBean<PKSearchBean>


}
