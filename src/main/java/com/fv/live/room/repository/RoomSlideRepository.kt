/*
 * Fetches room lists and room type data through RoomSlideInfoApi. Each method builds a small
 * parameter map and returns an Observable that already subscribes on the RxJava io scheduler and
 * delivers on the Android main thread. Callers can therefore subscribe and update views directly,
 * without adding schedulers of their own. The repository keeps no state between calls.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.RoomSlideInfoApi
import com.fv.live.room.bean.RoomTypeBean
import com.fv.live.room.bean.WatchRoomInfo
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class RoomSlideRepository : BaseRepository() {

    // 获取聚合直播间列表
    fun getRandRoomListData(type: Int): Observable<HttpContentBean<List<WatchRoomInfo>>> {
        val map = mutableMapOf<String, String>()
        map["type"] = type.toString()
        map["av"] = "1"
        map["padapi"] = "coop-mobile-getFastIndexList.php"
        // subscribeOn(io) moves the request off the calling thread, and observeOn(mainThread)
        // brings the results back to the UI thread.
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomSlideInfoApi::class.java)
            .getRandRoomListData(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * Calls the same endpoint as RoomTypeRepository.getRoomType, but always sends both uid and
     * rid, even when they are empty. It neither reads nor updates that repository's cache.
     */
    fun getRoomTypeInfo(uid: String,rid: String): Observable<HttpContentBean<RoomTypeBean>> {
        val map = mutableMapOf<String, String>()
        map["uid"] = uid
        map["rid"] = rid
        map["padapi"] = "room-getRoomType.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomSlideInfoApi::class.java)
            .getRoomTypeInfo(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
    }

    /**
     * 获取首页关注房间列表信息
     */
    fun getRandRoomFollowListData(): Observable<HttpContentBean<List<WatchRoomInfo>>> {
        // Sends only av and padapi; no user id or ticket is added in this method.
        val map = mutableMapOf<String, String>()
        map["av"] = "1"
        map["padapi"] = "coop-mobile-getFollowList.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomSlideInfoApi::class.java)
            .getRandRoomFollowListData(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
    }
}
