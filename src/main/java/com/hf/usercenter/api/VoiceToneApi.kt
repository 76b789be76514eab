package com.hf.usercenter.api

import com.google.gson.JsonElement
import com.hf.baselib.net.bean.HttpContentBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 声线测试相关接口
 */
interface VoiceToneApi {

    /**
     * 查询声线测试结果和题干
     */
    @GET("/coop/mobile/index.php")
    suspend fun query(
        @QueryMap params: Map<String, String>
    ): HttpContentBean<JsonElement>

    /**
     * 上传录音文件
     */
    @POST("/coop/mobile/index.php")
    suspend fun upload(
        @QueryMap params: Map<String, String>,
        @Body body: RequestBody
    ): HttpContentBean<JsonElement>

    /**
     * 提交答案
     */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun submit(
        @QueryMap params: Map<String, String>,
        @Field("recordId") recordId: String
    ): HttpContentBean<JsonElement>
}
