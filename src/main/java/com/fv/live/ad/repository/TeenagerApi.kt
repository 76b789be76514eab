/*
 * Declares the Retrofit endpoints for teenager-mode settings. The first four share one path, where
 * the query map picks the action; the other three use their own paths. uploadPic sends a multipart
 * request made of one file part plus a map of text parts. Every method is a suspend call returning
 * a nullable wrapper.
 */
package com.fv.live.ad.repository

import com.fv.live.settings.bean.TeenagerLock
import com.fv.live.settings.bean.TeenagerVideoBean
import com.fv.live.settings.bean.UploadPic
import com.hf.baselib.bean.SetTeenagerPwd
import com.hf.baselib.net.bean.HttpContentBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

interface TeenagerApi {
    /**
     * status here has the same path, parameters and return type as SplashApi.status.
     */
    @GET("/coop/mobile/index.php")
    suspend fun setPwd(@QueryMap map: Map<String, String>
    ): HttpContentBean<SetTeenagerPwd>?

    @GET("/coop/mobile/index.php")
    suspend fun status(@QueryMap map: Map<String, String>
    ): HttpContentBean<SetTeenagerPwd>?

    @GET("/coop/mobile/index.php")
    suspend fun changePwd(@QueryMap map: Map<String, String>
    ): HttpContentBean<String>?

    @GET("/coop/mobile/index.php")
    suspend fun incrTime(@QueryMap map: Map<String, String>
    ): HttpContentBean<TeenagerLock>?

    @GET("/api/teenager/videoList")
    suspend fun getVideoList(): HttpContentBean<List<TeenagerVideoBean>>?

    @Multipart
    @POST("/api/uploadPic")
    suspend fun uploadPic(
        @Part file: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): HttpContentBean<UploadPic>?

    @GET("/api/teenager/uploadPic")
    suspend fun uploadPicUrl(@QueryMap map: Map<String, String>
    ): HttpContentBean<String>?
}
