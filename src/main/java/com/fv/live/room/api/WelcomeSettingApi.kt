/*
 * Declares three suspend Retrofit calls, so callers must run them from a coroutine. All three POST
 * form-encoded fields to the same /coop/mobile/index.php endpoint, and each adds a padapi query
 * parameter.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.GuideParamBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface WelcomeSettingApi {

    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun getGuideParam(@Query("padapi") padapi: String, @FieldMap params: MutableMap<String, String>): HttpContentBean<GuideParamBean>

    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun setGuideParam(@Query("padapi") padapi: String, @FieldMap params: MutableMap<String, String>): HttpContentBean<String>

    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun setGuideDesc(@Query("padapi") padapi: String, @FieldMap params: MutableMap<String, String>): HttpContentBean<String>
}
