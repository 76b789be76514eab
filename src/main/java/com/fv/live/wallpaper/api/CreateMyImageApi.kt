/*
 * Retrofit endpoints for uploading a picture as a raw request body and sending a novice-mode photo
 * via query parameters, each returning an RxJava Observable of HttpContentBean.
 */
package com.fv.live.wallpaper.api

import com.hf.baselib.bean.PicUpdateBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * sendInFacePic shares its path with other GET endpoints, so only the query map separates the
 * requests.
 */
interface CreateMyImageApi {
    /**
     * 图片上传接口
     */
    @POST("/api/uploadForGeneral.php")
    abstract fun uploadPic(@Body file: RequestBody): Observable<HttpContentBean<PicUpdateBean>>

    /**
     * 上传新手模式照片
     * */
    @GET("/coop/mobile/index.php")
    fun sendInFacePic(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<String>>
}
