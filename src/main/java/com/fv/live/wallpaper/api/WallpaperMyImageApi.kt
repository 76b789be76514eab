/*
 * Retrofit GET calls for novice-mode face models: reading review data, setting or deleting a
 * model, and listing the user's own models.
 */
package com.fv.live.wallpaper.api

import com.fv.live.wallpaper.bean.NoviceFaceBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Every method uses the same path and a query map, so the map alone separates the requests; both
 * reads parse into NoviceFaceBean, while set and delete return a string.
 */
interface WallpaperMyImageApi {
    /**
     * 查看审核新手模式
     */
    @GET("/coop/mobile/index.php")
    abstract fun getExamineData(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<NoviceFaceBean>>

    /**
     * 设置模型
     */
    @GET("/coop/mobile/index.php")
    abstract fun setInFacePic(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<String>>

    /**
     * 删除模型
     */
    @GET("/coop/mobile/index.php")
    abstract fun delInFacePic(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<String>>

    /**
     * 查看自己的新手模式列表
     * */
    @GET("/coop/mobile/index.php")
    abstract fun getNoviceFaceData(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<NoviceFaceBean>>
}
