/*
 * Declares suspend Retrofit calls for a single user dynamic: loading details, deleting, liking,
 * and following the author. All four use the same path, so the query map decides which action is
 * run.
 */
package com.fv.live.dynamics.api

import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UserDynamicsApi {

    /**
     * Nullable result: callers must handle a missing response before reading the details.
     */
    @GET("/coop/mobile/index.php")
    suspend fun userDynamicDetails(@QueryMap map: Map<String, String>): HttpContentBean<UserDynamicsBean>?

    @GET("/coop/mobile/index.php")
    suspend fun userDynamicDelete(@QueryMap map: Map<String, String>) : HttpContentBean<String>?

    @GET("/coop/mobile/index.php")
    suspend fun userMessageLike(@QueryMap map: Map<String, String>) : HttpContentBean<String>?

    @GET("/coop/mobile/index.php")
    suspend fun userFollowAdd(@QueryMap map: Map<String, String>) : HttpContentBean<String>?
}
