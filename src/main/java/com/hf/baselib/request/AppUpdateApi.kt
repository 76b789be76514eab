/*
 * Retrofit service that posts form-encoded update parameters, with op sent as a query parameter,
 * and returns the raw response body as a String.
 */
package com.hf.baselib.request

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface AppUpdateApi {

    @FormUrlEncoded
    @POST("api/mobileDevice/a.php")
    suspend fun getAppUpdateInfo(
        @Query("op") op: String,
        /** 请求参数 */
        @FieldMap map: MutableMap<String, String>,
    ): String

}
