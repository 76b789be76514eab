/*
 * Declares the Retrofit suspend endpoints for voice-room posters. Two GET methods go to one index
 * script and take padapi as an explicit query plus a map of further parameters. The third is a
 * multipart POST whose complete address the caller supplies through @Url.
 */
package com.fv.live.room.repository

import com.fv.live.room.bean.RadioPosterBean
import com.fv.live.room.bean.RadioPosterPicUploadBean
import com.hf.baselib.net.bean.HttpContentBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Both GET methods use the same path, and only the padapi query selects the server script; the
 * POST ignores the base URL.
 */
interface RadioPosterApi {

    //获取广播间海报列表
    @GET("/coop/mobile/index.php")
    suspend fun getRadioPosterList(@Query("padapi") padapi: String?, @QueryMap map: HashMap<String, String>): HttpContentBean<RadioPosterBean>


    //上传海报
    @GET("/coop/mobile/index.php")
    suspend fun uploadRadioPosterUrl(@Query("padapi") padapi: String?, @QueryMap map: Map<String, String>): HttpContentBean<String>

    //上传图片
    @POST
    suspend fun uploadPosterPic(@Url url: String, @Body body: RequestBody): HttpContentBean<RadioPosterPicUploadBean>
}
