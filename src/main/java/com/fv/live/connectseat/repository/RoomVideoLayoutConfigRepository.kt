/*
 * Wraps four video room HTTP calls: fetching the layout config, setting the layout, setting a
 * user's sound and changing a video seat. Each method fills a fresh parameter map, creates the API
 * proxy from the shared Retrofit instance and returns the observable unscheduled. The ViewModel
 * then applies the IO and main-thread schedulers.
 */
package com.fv.live.connectseat.repository

import com.fv.live.connectseat.api.RoomVideoLayoutConfigApi
import com.fv.live.connectseat.bean.SetVideoLayoutSuccessBean
import com.fv.live.connectseat.bean.VideoLayoutConfigBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class RoomVideoLayoutConfigRepository : BaseRepository() {

    fun getLayoutConfig(): Observable<HttpContentBean<VideoLayoutConfigBean>>{
        val paramsMap: HashMap<String, String> = HashMap()
        // Only this request carries a padapi entry. The other three send just their own fields.
        paramsMap["padapi"] = "api-video-getVideoLayoutConfig.php"
        return HFNetWorkManager.instance.rxJsonRetrofit
            .create(RoomVideoLayoutConfigApi::class.java)
            .getLayoutConfig(paramsMap)
    }

    /**
     * The layout string is sent unchanged as the single layout parameter.
     */
    fun setVideoLayout(layout:String):Observable<HttpContentBean<SetVideoLayoutSuccessBean>>{
        val paramsMap: HashMap<String, String> = HashMap()
        paramsMap["layout"] = layout
        return HFNetWorkManager.instance.rxJsonRetrofit
            .create(RoomVideoLayoutConfigApi::class.java)
            .setVideoLayout(paramsMap)
    }

    /**
     * Sends sound and tuid together, so the sound setting is tied to that one user.
     */
    fun setVideoSound(sound:String,tuid:String):Observable<HttpContentBean<String>>{
        val map = HashMap<String,String>()
        map["sound"] = sound
        map["tuid"] = tuid
        return HFNetWorkManager.instance.rxJsonRetrofit
            .create(RoomVideoLayoutConfigApi::class.java)
            .setVideoSound(map)
    }

    /**
     * Sends only the target tuid and returns the server's string content.
     */
    fun changeVideoSeat(tuid: String): Observable<HttpContentBean<String>>{
        val paramsMap: HashMap<String, String> = HashMap()
        paramsMap["tuid"] = tuid
        return HFNetWorkManager.instance.rxJsonRetrofit
            .create(RoomVideoLayoutConfigApi::class.java)
            .changeVideoSeat(paramsMap)
    }
}
