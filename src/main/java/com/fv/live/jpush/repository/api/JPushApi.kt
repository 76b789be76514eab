/*
 * Declares the Retrofit calls against a single index.php path. The click report posts its map as
 * form fields, while the other two calls put their maps in the query string.
 */
package com.fv.live.jpush.repository.api

import com.fv.live.jpush.bean.PushBean
import com.hf.baselib.net.bean.HttpContentBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface JPushApi {
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun reportPushClick(
            @FieldMap param: Map<String, String>
    ): HttpContentBean<Any>

    /**
     * Takes a HashMap whose values may be null, because the repository fills entries from nullable
     * arguments.
     */
    @GET("/coop/mobile/index.php")
    suspend fun uploadRegIdOrToken(
            @QueryMap paramsMap: HashMap<String, String?>
    ): HttpContentBean<Any>


    @GET("/coop/mobile/index.php")
    suspend fun getPushParam(
            @QueryMap msgId: Map<String, String>
    ): HttpContentBean<PushBean>
}
