/*
 * Retrofit GET calls for the wallpaper home tab and its label list, each returning an RxJava
 * Observable of HttpContentBean.
 */
package com.fv.live.wallpaper.api

import com.fv.live.wallpaper.bean.WallpaperLabelBean
import com.fv.live.wallpaper.bean.WallpaperThemeBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Both methods share one path, so only the query map tells the two requests apart.
 */
interface WallpaperHomeApi {
    /**
     * 壁纸tab
     */
    @GET("/coop/mobile/index.php")
    fun getWallpaperHome(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<WallpaperThemeBean>>

    /**
     * 获取标签
     */
    @GET("/coop/mobile/index.php")
    abstract fun getLabelList(
        @QueryMap map: Map<String, String>
    ): Observable<HttpContentBean<WallpaperLabelBean>>
}
