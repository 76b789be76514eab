/*
 * Retrofit GET calls for the wallpaper-creation flow: creating a wallpaper, predicting tags,
 * reading a creation log, fetching an AI image download link, publishing an image and reading
 * picture details. Each returns an RxJava Observable of an HttpContentBean that wraps the response
 * bean.
 */
package com.fv.live.wallpaper.api

import com.fv.live.wallpaper.bean.WallpaperCreateBean
import com.fv.live.wallpaper.bean.WallpaperCreateTagBean
import com.fv.live.wallpaper.bean.WallpaperDetailsBean
import com.fv.live.wallpaper.bean.WallpaperThemeBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * All six methods target one path with a query map as their only parameter, so the map is all that
 * tells one request from another; createWallpaper and getAiDownImage both parse into
 * WallpaperCreateBean.
 */
interface CreateWallpaperApi {
    /**创建我的壁纸
     **/
    @GET("/coop/mobile/index.php")
    fun createWallpaper(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<WallpaperCreateBean>>

    /**生成标签
     **/
    @GET("/coop/mobile/index.php")
    fun getAiTagPredictor(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<WallpaperCreateTagBean>>

    /***查看创作日志
     */
    @GET("/coop/mobile/index.php")
    fun getCreateLogDetail(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<WallpaperDetailsBean>>

    /**
     * 获取AI图片下载链接
     * */
    @GET("/coop/mobile/index.php")
    fun getAiDownImage(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<WallpaperCreateBean>>

    /**
     * 提交图片
     * */
    @GET("/coop/mobile/index.php")
    fun publishWallpaperImage(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<String>>

    /***
     * 查看图片详情
     * */
    @GET("/coop/mobile/index.php")
    fun getPicDetail(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<WallpaperThemeBean>>

}
