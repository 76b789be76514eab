/*
 * Declares a suspending Retrofit call that binds a phone number and returns a wrapped result bean.
 */
package com.hf.login.api

import androidx.annotation.Keep
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.login.bean.FastBindPhoneBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

@Keep
interface FastBindPhoneApi {

    /**
     * The padapi query picks the server handler, and the map supplies the form body fields.
     */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun fastBindPhone(
        @Query("padapi") padapi: String,
        @FieldMap map: Map<String, String>
    ): HttpContentBean<FastBindPhoneBean>
}
