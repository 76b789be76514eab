/*
 * Fetches the list of videos for teenager mode and the details of a single video through
 * PosterSettingApi on the shared JSON Retrofit. Both calls return Observables with no schedulers
 * applied, so threading is left to the subscriber. The class keeps no state.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.PosterSettingApi
import com.fv.live.room.bean.TeenagerVideoListBean
import com.fv.live.room.bean.TennAgerVideoBeanInfo
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class TeenagerRepository : BaseRepository() {
    /**
     * 获取数据
     */
    fun getlivelistnew(): Observable<HttpContentBean<TeenagerVideoListBean>> {
        // Every parameter is fixed, and p is always "1", so this call always returns the same
        // first page and offers no paging.
        val paramsMap = LinkedHashMap<String, String>()
        paramsMap.put("rate", "20")
        paramsMap.put("av", "5.0")
        paramsMap.put("showType", "1")
        paramsMap.put("realRate", "20")
        paramsMap.put("p", "1")
        paramsMap.put("padapi", "coop-mobile-getlivelistnew.php")
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(PosterSettingApi::class.java)
            .getlivelistnew(paramsMap)
    }

    /**
     * 获取数据
     */
    fun getliveVideoInfo(vid: String): Observable<HttpContentBean<TennAgerVideoBeanInfo>> {
        // Only vid varies; it is sent unchanged next to the fixed padapi.
        val paramsMap = LinkedHashMap<String, String>()
        paramsMap.put("vid", vid)
        paramsMap.put("padapi", "coop-mobile-teenager-getVideo.php")
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(PosterSettingApi::class.java)
            .getliveVideoInfo(paramsMap)
    }

}
