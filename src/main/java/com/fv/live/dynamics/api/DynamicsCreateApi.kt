/*
 * Declares the Retrofit endpoints used when creating dynamics: uploading images, looking up
 * locations, posting voice-tone, picture and video dynamics, and listing voice-tone dynamics.
 * Every call except uploadPic targets the same path, /coop/mobile/index.php, so those calls differ
 * only in the query map, form fields or body they are sent. uploadPic is the only call that
 * returns an RxJava Flowable; the rest are suspend functions that must be called from a coroutine.
 */
package com.fv.live.dynamics.api

import com.fv.live.dynamics.bean.DynamicLocationBean
import com.google.gson.JsonElement
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface DynamicsCreateApi {

    /**
     * Returns the raw response text as a String rather than an HttpContentBean, so callers parse
     * the result themselves.
     */
    @POST("/api/uploadForGeneral.php")
    fun uploadPic(@Body file: RequestBody): Flowable<String>

    /**
     * The result is nullable, so callers must handle a missing response as well as an empty
     * provinceList.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getLocation(@QueryMap map: Map<String, String>): HttpContentBean<DynamicLocationBean>?

    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun sendVoiceToneDynamic(
        @QueryMap params: Map<String, String>,
        @FieldMap fields: Map<String, String>
    ): HttpContentBean<Any>

    /**
     * Sends everything as query parameters, with no request body.
     */
    @GET("/coop/mobile/index.php")
    suspend fun sendDynamicPicMsg(@QueryMap map: Map<String, String>): HttpContentBean<Any>

    /**
     * Sends the video as a request body, with the remaining values in the query map.
     */
    @POST("/coop/mobile/index.php")
    suspend fun sendDynamicVideoMsg(
        @Body file: RequestBody,
        @QueryMap map: Map<String, String>
    ): HttpContentBean<Any>?

    @POST("/coop/mobile/index.php")
    suspend fun uploadVoiceToneImage(
        @QueryMap params: Map<String, String>,
        @Body body: RequestBody
    ): HttpContentBean<JsonElement>

    /**
     * The payload stays a JsonElement, so callers do the parsing.
     */
    @GET("/coop/mobile/index.php")
    suspend fun voiceToneDynamicList(
        @QueryMap params: Map<String, String>
    ): HttpContentBean<JsonElement>
}
