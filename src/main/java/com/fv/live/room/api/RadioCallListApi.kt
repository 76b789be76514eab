/*
 * Declares three suspend form POST calls to /coop/mobile/index.php. Each puts padapi in the URL
 * query and the map entries in the body. Each returns a nullable HttpContentBean, and
 * setSiteNumber and changeWheat carry only a String payload.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.RadioApplyForBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface RadioCallListApi {

    /**
     * Both the query value and the form fields are sent in the same request.
     */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun getApplyVoiceListInfo(
        @Query("padapi") padapi: String,
        @FieldMap fieldMap: Map<String, String>
    ): HttpContentBean<RadioApplyForBean>?

    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun setSiteNumber(
        @Query("padapi") padapi: String,
        @FieldMap parameters: MutableMap<String, String>
    ): HttpContentBean<String>?

    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun changeWheat(
        @Query("padapi") padapi: String,
        @FieldMap parameters: MutableMap<String, String>
    ): HttpContentBean<String>?
}
