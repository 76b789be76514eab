/*
 * Declares two Retrofit suspend endpoints on the same mobile index path, each choosing its server
 * script through a defaulted padapi parameter and returning the raw response body for the caller
 * to parse.
 */
package com.fv.live.room.request

import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag

interface AlchemyRedRainApi {
    @GET("/coop/mobile/index.php")
    suspend fun status(
        @Query("room_uid") roomUid: Long,
        @Query("padapi") padapi: String = "fastVoice-alchemy-redRain.php"
    ): ResponseBody

    /**
     * Sent as a form POST; accountUid is attached as an OkHttp request tag rather than a form
     * field, so only interceptors reading that tag see it.
     */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun claim(
        @Field("rain_id") rainId: Long,
        @Tag accountUid: String,
        @Field("padapi") padapi: String = "fastVoice-alchemy-claimRedRain.php"
    ): ResponseBody
}
