/*
 * Fetches the wallpaper home data. getLabelList needs only source and padapi, and getWallpaperHome
 * sends one label to get a WallpaperThemeBean. Both build a new parameter map and WallpaperHomeApi
 * service on each call and keep no state.
 */
package com.fv.live.wallpaper.repository

import com.fv.live.wallpaper.api.WallpaperHomeApi
import com.fv.live.wallpaper.bean.WallpaperLabelBean
import com.fv.live.wallpaper.bean.WallpaperThemeBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

import io.reactivex.rxjava3.core.Observable

class WallpaperHomeRepository : BaseRepository() {

    fun getLabelList(): Observable<HttpContentBean<WallpaperLabelBean>> {
        // A new map per call means parameters never carry over between requests.
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        params["padapi"] = "event-2024-aiPic-getLabelList.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(WallpaperHomeApi::class.java)
            .getLabelList(params)
    }

    fun getWallpaperHome(label: String): Observable<HttpContentBean<WallpaperThemeBean>> {
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        params["padapi"] = "event-2024-aiPic-getTempList.php"
        // The label goes in as given, without URL encoding or validation.
        params["label"] = label
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(WallpaperHomeApi::class.java)
            .getWallpaperHome(params)
    }
}
