/*
 * Retrofit service for the user info card, covering profile, block and room blacklist calls. Each
 * one is a suspend function on the same endpoint path, so only the contents of the query map tell
 * the calls apart.
 */
package com.fv.live.infocard.api

import com.hf.baselib.bean.BlacklistBean
import com.hf.baselib.bean.UserCardBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface UserInfoCardApi {
    @GET("/coop/mobile/index.php")
    @JvmSuppressWildcards
    suspend fun userProfileInfo(@QueryMap params: Map<String, String>): HttpContentBean<UserCardBean>

    @GET("/coop/mobile/index.php")
    @JvmSuppressWildcards
    suspend fun userBlack(@QueryMap params: Map<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    @JvmSuppressWildcards
    suspend fun blackListCurUser(@QueryMap params: Map<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    @JvmSuppressWildcards
    suspend fun getRoomBlackList(@QueryMap params: Map<String, String>): HttpContentBean<BlacklistBean>

    /**
     * Unlike the others this is a POST, yet its parameters still travel as URL query entries, not
     * in a request body.
     */
    @POST("/coop/mobile/index.php")
    @JvmSuppressWildcards
    suspend fun deleteRoomBlackList(@QueryMap params: Map<String, String>): HttpContentBean<String>
}
