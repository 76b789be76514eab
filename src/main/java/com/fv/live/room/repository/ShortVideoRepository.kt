/*
 * Loads the playback page data for a single short video through ShortVideoInfoApi. The request is
 * subscribed on the RxJava io scheduler and observed on the Android main thread, so a subscriber
 * receives results on the UI thread. The class holds no state.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.ShortVideoInfoApi
import com.hf.baselib.bean.PlayVideoPageBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ShortVideoRepository : BaseRepository() {

    /**
     * vid is passed through as given, while from and isnew are always sent as fixed values.
     */
    fun getVideoInfo(vid: String): Observable<HttpContentBean<PlayVideoPageBean>> {
        val map = mutableMapOf<String, String>()
        map["vid"] = vid
        map["from"] = "1"
        map["padapi"] = "minivideo-watchVideo.php"
        map["isnew"] = "1"

        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(ShortVideoInfoApi::class.java)
            .getShortVideoInfo(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
    }
}
