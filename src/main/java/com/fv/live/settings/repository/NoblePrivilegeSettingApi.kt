/*
 * Declares the suspend calls for the supreme mystery state and the chat range setting. All of them
 * go to the same index path.
 */
package com.fv.live.settings.repository

import com.fv.live.settings.bean.SupremeMysteryInfoBean
import com.google.gson.JsonElement
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface NoblePrivilegeSettingApi {
    @GET("/coop/mobile/index.php")
    suspend fun getSupremeMysteryInfo(
        @QueryMap params: Map<String, String>
    ): HttpContentBean<SupremeMysteryInfoBean>

    /**
     * Only setChatRange posts form fields; the other two send their maps as URL query parameters,
     * and JsonElement leaves parsing of the data field to the caller.
     */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun setChatRange(@FieldMap params: Map<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    suspend fun setSupremeMystery(@QueryMap params: Map<String, String>): HttpContentBean<JsonElement>
}
