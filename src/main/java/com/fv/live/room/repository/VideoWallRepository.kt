/*
 * Fetches the video wall list for a room: getAnchorList puts the room id into a one-entry
 * parameter map and returns the observable from the video wall API without subscribing to it.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.VideoWallInfoApi
import com.hf.baselib.bean.VideoWallLiveBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class VideoWallRepository : BaseRepository() {

    fun getAnchorList(ruid: String): Observable<HttpContentBean<MutableList<VideoWallLiveBean>>> {
        val params = HashMap<String, String>()
        params["ruid"] = ruid
        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(VideoWallInfoApi::class.java)
            .getVideoWall(params)
    }


}
