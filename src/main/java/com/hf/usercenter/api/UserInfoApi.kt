/*
 * Declares four GET requests on /coop/mobile/index.php: imBlack, a remark edit, the home profile
 * and home dynamics. Each carries all its parameters in the query string, so the calls differ only
 * by their map entries.
 */
package com.hf.usercenter.api

import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.bean.UserinfoProfileBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UserInfoApi {

    @GET("/coop/mobile/index.php")
    suspend fun imBlack(@QueryMap map: Map<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    suspend fun editRemark(@QueryMap map: Map<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    suspend fun userHomeProfile(@QueryMap map: Map<String, String>): HttpContentBean<UserinfoProfileBean>

    @GET("/coop/mobile/index.php")
    suspend fun userHomeDynamics(@QueryMap map: Map<String, String>): HttpContentBean<UserDynamicsBean>
}
