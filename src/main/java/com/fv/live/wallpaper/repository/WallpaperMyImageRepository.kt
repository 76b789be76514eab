/*
 * Handles the user's face pictures. getNoviceFaceData and getExamineData read NoviceFaceBean data
 * tied to the logged-in uid, while setInFacePic and delInFacePic each send a single id. Each call
 * builds its own parameter map and WallpaperMyImageApi service and returns the Observable for the
 * caller to subscribe.
 */
package com.fv.live.wallpaper.repository

import com.fv.live.wallpaper.api.WallpaperMyImageApi
import com.fv.live.wallpaper.bean.NoviceFaceBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

import io.reactivex.rxjava3.core.Observable

class WallpaperMyImageRepository : BaseRepository() {

    fun getNoviceFaceData(): Observable<HttpContentBean<NoviceFaceBean>> {
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        // The uid is fetched at call time, and whatever getLoginUid returns is sent unchanged.
        params["rid"] = UserInfoUtils.getLoginUid()
        params["padapi"] = "event-2024-aiPic-getNoviceFaceData.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(WallpaperMyImageApi::class.java)
            .getNoviceFaceData(params)
    }

    fun setInFacePic(id: String): Observable<HttpContentBean<String>> {
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        // Only the id identifies the target here; no rid is sent, unlike the two read methods.
        params["id"] = id
        params["padapi"] = "event-2024-aiPic-setInFacePic.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(WallpaperMyImageApi::class.java)
            .setInFacePic(params)
    }

    fun delInFacePic(id: String): Observable<HttpContentBean<String>> {
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        params["id"] = id
        params["padapi"] = "event-2024-aiPic-delInFacePic.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(WallpaperMyImageApi::class.java)
            .delInFacePic(params)
    }

    fun getExamineData(): Observable<HttpContentBean<NoviceFaceBean>> {
        val params = mutableMapOf<String, String>()
        params["source"] = "1"
        params["rid"] = UserInfoUtils.getLoginUid()
        // Same parameter set and same NoviceFaceBean result as getNoviceFaceData; only the padapi
        // value differs.
        params["padapi"] = "event-2024-aiPic-getExamineData.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(WallpaperMyImageApi::class.java)
            .getExamineData(params)
    }
}
